/*
 * Feeds the message tab in two ways. It builds the chat conversation list from the local EMClient
 * store, newest first. It also loads one of three paged server lists chosen by type: type 1 uses
 * request key 3, type 2 uses key 2, and type 3 uses key 4. The page number lives in the fragment,
 * and the success branches advance it through setPageNumber and addPageNumber. Whether a response
 * counts as a refresh is read from the fragment's isRefresh when the response arrives.
 */
package com.telvafen.user.doudoulai.ui.main.presenter;

import android.util.Pair;

import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.message.fragment.MessageTabFragment;
import com.telvafen.user.doudoulai.util.ListUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class MessageTabPresenter extends BasePresenter<MessageTabFragment> implements ResponseCallback {

    /**
     * Selects the list for getData. Left at its default of 0, getData sends no request.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public void loadConversationList() {
        // 获取会话加载列表
        Map<String, EMConversation> conversationMap = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<>();
        // Holds the map's lock while iterating, so other code that locks the same map cannot
        // change it mid-loop.
        synchronized (conversationMap) {
            for (EMConversation conversation : conversationMap.values()) {
                // Skips conversations with no loaded messages, so getLastMessage is read only
                // where at least one message exists.
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // If sorting throws, the exception is printed and the list is still shown.
        try {
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<EMConversation> list = new ArrayList<>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        getV().setChatMsgList(list);
        getV().finishRefresh();
    }

    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        // Orders by last message time, newest first: with times 100 and 200, the 200 conversation
        // comes first. Equal times return 0 and keep their existing order.
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }

        });
    }

    /**
     * Any type other than 1, 2 or 3 sends nothing.
     */
    public void getData(int pageNumber) {
        if (type == 1) {
           jobsCompanyApply(pageNumber);
        } else if (type == 2) {
            jobsFavorites(pageNumber);
        } else if (type == 3) {
            companyFocus(pageNumber);
        }
    }

    /** 获取个人简历收藏 */
    private void jobsFavorites(int pageNumber) {
        HttpApi.jobsFavorites(this, 2, pageNumber, this);
    }

    private void jobsCompanyApply(int pageNumber) {
        HttpApi.jobsCompanyApply(this, 3, pageNumber, this);
    }

    private void companyFocus(int pageNumber) {
        HttpApi.companyFocus(this, 4, pageNumber, this);
    }

    @Override
    public void onSuccess(int requestKey, Object result) {
        // The three branches share one pattern with different fragment setters. Fewer than 10
        // items ends paging. A full page sets page 2 after a refresh or adds one after a
        // load-more.
        if (requestKey == 2) {
            boolean refresh = getV().isRefresh();
            if (refresh) {
                getV().finishRefresh();
            }
            ResponseEntity responseEntity = (ResponseEntity) result;
            if (responseEntity.getStatus() == 0) {
                List dataList = (List) responseEntity.getData();
                if (ListUtils.getSize(dataList) > 0) {
                    getV().setPersionCollectListData(dataList, refresh);
                    if (dataList.size() < 10) {
                        getV().setLoadMoreFinish(false);
                    } else {
                        getV().setLoadMoreFinish(true);
                        if (refresh) {
                            getV().setPageNumber(2);
                        } else {
                            getV().addPageNumber();
                        }
                    }
                    return;
                }
            }
            // An error status or an empty list ends load-more; on a refresh, the fragment's list
            // is left as it was.
            getV().setLoadMoreFinish(false);
        } else if (requestKey == 3) {
            ResponseEntity responseEntity = (ResponseEntity) result;
            boolean refresh = getV().isRefresh();
            if (refresh) {
                getV().finishRefresh();
            }
            if (responseEntity.getStatus() == 0) {
                List dataList = (List) responseEntity.getData();
                if (ListUtils.getSize(dataList) > 0) {
                    getV().setResumeApply(dataList, refresh);
                    if (dataList.size() < 10) {
                        getV().setLoadMoreFinish(false);
                    } else {
                        getV().setLoadMoreFinish(true);
                        if (refresh) {
                            getV().setPageNumber(2);
                        } else {
                            getV().addPageNumber();
                        }
                    }
                    return;
                }
            }
            getV().setLoadMoreFinish(false);
        } else if (requestKey == 4) {
            boolean refresh = getV().isRefresh();
            if (refresh) {
                getV().finishRefresh();
            }
            ResponseEntity responseEntity = (ResponseEntity) result;
            if (responseEntity.getStatus() == 0) {
                List dataList = (List) responseEntity.getData();
                if (ListUtils.getSize(dataList) > 0) {
                    getV().setInterestListData(dataList, refresh);
                    if (dataList.size() < 10) {
                        getV().setLoadMoreFinish(false);
                    } else {
                        getV().setLoadMoreFinish(true);
                        if (refresh) {
                            getV().setPageNumber(2);
                        } else {
                            getV().addPageNumber();
                        }
                    }
                    return;
                }
            }
            getV().setLoadMoreFinish(false);
        }
    }

    @Override
    public void onFail(int requestKey, HttpExceptionHandler.ResponseThrowable throwable) {
        ToastUtils.showShort(throwable.message);
        // A failed refresh only stops the refresh indicator. A failed load-more keeps loading open
        // without advancing the page, so the same page is requested again.
        if (getV().isRefresh()) {
            getV().finishRefresh();
        } else {
            getV().setLoadMoreFinish(true);
        }
    }
}
