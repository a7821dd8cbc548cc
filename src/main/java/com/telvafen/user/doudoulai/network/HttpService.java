/*
 * Declares the app's server endpoints as a Retrofit interface. Every method is a form-encoded POST
 * whose reply is parsed into ResponseEntity with a payload type chosen per endpoint, wrapped in an
 * RxJava Flowable. A call is only sent when its Flowable is subscribed, and a presenter can pass
 * the resulting Disposable to BasePresenter.addDisposable so that detachV disposes pending calls.
 * Arguments go out either as named @Field parameters, each becoming one form field, or as a
 * @FieldMap whose entries are copied into the body. Payloads typed Object or JsonObject are not
 * mapped to a model class.
 */
package com.telvafen.user.doudoulai.network;

import com.google.gson.JsonObject;
import com.telvafen.user.doudoulai.model.CompanyCollectResumeEntity;
import com.telvafen.user.doudoulai.model.CompanyEntity;
import com.telvafen.user.doudoulai.model.CompanyResumesApplyEntity;
import com.telvafen.user.doudoulai.model.CouponGoodsDetailEntity;
import com.telvafen.user.doudoulai.model.CouponReceiveDetailEntity;
import com.telvafen.user.doudoulai.model.CouponShopDetailEntity;
import com.telvafen.user.doudoulai.model.CouponShopEntity;
import com.telvafen.user.doudoulai.model.DouPinDynamicsEntity;
import com.telvafen.user.doudoulai.model.EnterpriseInterstResumeEntity;
import com.telvafen.user.doudoulai.model.EnterpriseInterviewListEntity;
import com.telvafen.user.doudoulai.model.EnterprisePersonalInfoEntity;
import com.telvafen.user.doudoulai.model.EnterprisePositionListEntity;
import com.telvafen.user.doudoulai.model.EnterprisePublisJobEntity;
import com.telvafen.user.doudoulai.model.HomeADEntity;
import com.telvafen.user.doudoulai.model.HomePositionListEntity;
import com.telvafen.user.doudoulai.model.HotPositionEntity;
import com.telvafen.user.doudoulai.model.JobApplyEntity;
import com.telvafen.user.doudoulai.model.JobDetailEntity;
import com.telvafen.user.doudoulai.model.JobsFavoryEntity;
import com.telvafen.user.doudoulai.model.MemberCenterEntity;
import com.telvafen.user.doudoulai.model.MyEquityEntity;
import com.telvafen.user.doudoulai.model.MyFavorCouponEntity;
import com.telvafen.user.doudoulai.model.MyFavorProductEntity;
import com.telvafen.user.doudoulai.model.MyFavorShopEntity;
import com.telvafen.user.doudoulai.model.MyResumeEntity;
import com.telvafen.user.doudoulai.model.MyShopCouponEntity;
import com.telvafen.user.doudoulai.model.OrderListEntity;
import com.telvafen.user.doudoulai.model.PartnerProfileEntity;
import com.telvafen.user.doudoulai.model.PartnerTeamEntity;
import com.telvafen.user.doudoulai.model.PersonalInfoEntity;
import com.telvafen.user.doudoulai.model.PersonalInterviewListEntity;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.model.ResumeDetailEntity;
import com.telvafen.user.doudoulai.model.SelectCardListEntity;
import com.telvafen.user.doudoulai.model.ServicePhoneEntity;
import com.telvafen.user.doudoulai.model.SettledPaymentEntity;
import com.telvafen.user.doudoulai.model.UserDouPinEntity;
import com.telvafen.user.doudoulai.model.UserEntity;
import com.telvafen.user.doudoulai.model.UserIdentifyEntity;
import com.telvafen.user.doudoulai.model.WithdrawalsRecordEntity;
import com.telvafen.user.doudoulai.widget.dialog.bean.Province;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 接口定义：POST 表单，路径为方法名（相对 api_base_url）
 */
public interface HttpService {

    @FormUrlEncoded
    @POST("getSmsVCode")
    Flowable<ResponseEntity<Object>> getSmsVCode(@Field("use_to") String use_to, @Field("sms_scene") String sms_scene);

    /**
     * The whole login form comes from the map, so the caller chooses the key names. Retrofit
     * throws if the map holds a null key or value, so every entry must be filled in before the
     * call.
     */
    @FormUrlEncoded
    @POST("userLogin")
    Flowable<ResponseEntity<UserEntity.UserLoginEntity>> userLogin(@FieldMap HashMap<String, String> param);

    /**
     * Token and sign travel as plain form fields; nothing here computes sign, so the caller
     * supplies it.
     */
    @FormUrlEncoded
    @POST("userLogout")
    Flowable<ResponseEntity<Object>> userLogout(@Field("token") String token, @Field("sign") String sign);

    /**
     * Field names differ between these endpoints (phone vs tphone, vcode vs veri_code). The
     * annotation strings are what go on the wire, so renaming a Java parameter changes nothing,
     * but editing an annotation value changes the request.
     */
    @FormUrlEncoded
    @POST("userGetPassword")
    Flowable<ResponseEntity<Object>> userGetPassword(@Field("phone") String phone, @Field("password_type") String password_type, @Field("vcode") String vcode);

    @FormUrlEncoded
    @POST("userResetPassword")
    Flowable<ResponseEntity<Object>> userResetPassword(@Field("tphone") String tphone, @Field("veri_code") String veri_code, @Field("new_pass") String new_pass);

    /**
     * new_pass and new_pass2 are both sent exactly as given; nothing here compares them.
     */
    @FormUrlEncoded
    @POST("userModifyPassword")
    Flowable<ResponseEntity<Object>> userModifyPassword(@Field("password") String password, @Field("new_pass") String new_pass, @Field("new_pass2") String new_pass2);

    @FormUrlEncoded
    @POST("userModifyPhone")
    Flowable<ResponseEntity<Object>> userModifyPhone(@Field("tphone") String tphone, @Field("veri_code") String veri_code, @Field("password") String password);

    /**
     * Only thumb is sent, and no token field is declared, unlike userLogout above.
     */
    @FormUrlEncoded
    @POST("userModifyAvatar")
    Flowable<ResponseEntity<Object>> userModifyAvatar(@Field("thumb") String thumb);

    /**
     * The payload is a raw JsonObject, so the caller reads fields out by key instead of getting a
     * model class.
     */
    @FormUrlEncoded
    @POST("switchUType")
    Flowable<ResponseEntity<JsonObject>> switchUType(@Field("utype") String utype, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("getMemberAgreement")
    Flowable<ResponseEntity<JsonObject>> getMemberAgreement(@Field("token") String token);

    @FormUrlEncoded
    @POST("getMemberPrivacy")
    Flowable<ResponseEntity<JsonObject>> getMemberPrivacy(@Field("token") String token);

    /**
     * This is one of several calls that send both token and sign; others send only token, or
     * neither.
     */
    @FormUrlEncoded
    @POST("servicePhone")
    Flowable<ResponseEntity<ServicePhoneEntity>> servicePhone(@Field("token") String token, @Field("sign") String sign);

    /**
     * The session fields and the identity fields go in one form as five separate strings.
     */
    @FormUrlEncoded
    @POST("missionMessage")
    Flowable<ResponseEntity<Object>> missionMessage(@Field("token") String token, @Field("sign") String sign, @Field("uid") String uid, @Field("realname") String realname, @Field("id_card") String id_card);

    @FormUrlEncoded
    @POST("getPersonalAuth")
    Flowable<ResponseEntity<UserIdentifyEntity>> getPersonalAuth(@Field("token") String token, @Field("sign") String sign);

    /**
     * The form is built entirely from the map; getPersonalAuth above returns a UserIdentifyEntity
     * holding one audit string.
     */
    @FormUrlEncoded
    @POST("personalAuth")
    Flowable<ResponseEntity<Object>> personalAuth(@FieldMap HashMap<String, String> aparams);

    @FormUrlEncoded
    @POST("getUploadToken")
    Flowable<ResponseEntity<JsonObject>> getUploadToken(@Field("token") String token);

    /**
     * personalIndex and companyIndex return different models and send different fields: the first
     * adds sign, the second sends token alone.
     */
    @FormUrlEncoded
    @POST("personalIndex")
    Flowable<ResponseEntity<PersonalInfoEntity>> personalIndex(@Field("token") String token, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("companyIndex")
    Flowable<ResponseEntity<EnterprisePersonalInfoEntity>> companyIndex(@Field("token") String token);

    /**
     * The category lists come back as a raw JsonObject, while companyArea below is typed as a list
     * of Province.
     */
    @FormUrlEncoded
    @POST("personalPerCategory")
    Flowable<ResponseEntity<JsonObject>> personalPerCategory(@Field("token") String token);

    @FormUrlEncoded
    @POST("companyCategory")
    Flowable<ResponseEntity<JsonObject>> companyCategory(@Field("token") String token);

    /**
     * The response is parsed straight into List<Province>, a dialog bean, so this call's result
     * type is tied to that widget class.
     */
    @FormUrlEncoded
    @POST("companyArea")
    Flowable<ResponseEntity<List<Province>>> companyArea(@Field("token") String token, @Field("sign") String sign);

    /**
     * advPersonal, indexFocus and getBusinessAD all return List<HomeADEntity>, so one model type
     * serves all three.
     */
    @FormUrlEncoded
    @POST("advPersonal")
    Flowable<ResponseEntity<List<HomeADEntity>>> advPersonal(@Field("token") String token);

    @FormUrlEncoded
    @POST("indexFocus")
    Flowable<ResponseEntity<List<HomeADEntity>>> indexFocus(@Field("token") String token);

    /**
     * getJobList and jobsJobsList both take a filter map, but only getJobList has a typed payload;
     * jobsJobsList's payload stays Object.
     */
    @FormUrlEncoded
    @POST("getJobList")
    Flowable<ResponseEntity<List<HomePositionListEntity>>> getJobList(@FieldMap HashMap<String, String> aparams);

    @FormUrlEncoded
    @POST("jobsJobsList")
    Flowable<ResponseEntity<Object>> jobsJobsList(@FieldMap HashMap<String, String> aparams);

    /**
     * sid is an int here and is turned into text when the form is built; getBusinessShopDetail
     * below declares its sid as a String.
     */
    @FormUrlEncoded
    @POST("getHotPosition")
    Flowable<ResponseEntity<List<HotPositionEntity>>> getHotPosition(@Field("sid") int sid);

    @FormUrlEncoded
    @POST("getSearchList")
    Flowable<ResponseEntity<Object>> getSearchList(@Field("key") String key);

    @FormUrlEncoded
    @POST("getJobDetail")
    Flowable<ResponseEntity<JobDetailEntity>> getJobDetail(@Field("jobId") String jobId);

    @FormUrlEncoded
    @POST("getJobCompanyDetail")
    Flowable<ResponseEntity<CompanyEntity>> getJobCompanyDetail(@Field("cid") String cid);

    /**
     * sendResume, addJobsFavorites and delFavoritesJobs each pass a single id and declare no token
     * field.
     */
    @FormUrlEncoded
    @POST("sendResume")
    Flowable<ResponseEntity<Object>> sendResume(@Field("id") String id);

    @FormUrlEncoded
    @POST("addJobsFavorites")
    Flowable<ResponseEntity<Object>> addJobsFavorites(@Field("item_id") String item_id);

    @FormUrlEncoded
    @POST("delFavoritesJobs")
    Flowable<ResponseEntity<Object>> delFavoritesJobs(@Field("item_id") String item_id);

    /**
     * jobsApply and jobsFavorites send a jobs_id along with token and sign, and each returns a
     * list rather than a single record.
     */
    @FormUrlEncoded
    @POST("jobsApply")
    Flowable<ResponseEntity<List<JobApplyEntity>>> jobsApply(@Field("token") String token, @Field("sign") String sign, @Field("jobs_id") String jobs_id);

    @FormUrlEncoded
    @POST("jobsFavorites")
    Flowable<ResponseEntity<List<JobsFavoryEntity>>> jobsFavorites(@Field("token") String token, @Field("sign") String sign, @Field("jobs_id") String jobs_id);

    @FormUrlEncoded
    @POST("personalJobsInterview")
    Flowable<ResponseEntity<PersonalInterviewListEntity>> personalJobsInterview(@Field("token") String token);

    /**
     * status is a string chosen by the caller; no allowed values are enforced here.
     */
    @FormUrlEncoded
    @POST("acceptInterview")
    Flowable<ResponseEntity<Object>> acceptInterview(@Field("id") String id, @Field("status") String status);

    /**
     * aparams here is one form field holding a pre-built string, unlike the map-based methods
     * where each entry becomes its own field.
     */
    @FormUrlEncoded
    @POST("personalResumeShow")
    Flowable<ResponseEntity<MyResumeEntity>> personalResumeShow(@Field("token") String token, @Field("sign") String sign, @Field("aparams") String aparams);

    /**
     * This call combines fixed token and sign fields with a map. Retrofit appends both, so a map
     * that also holds token or sign sends that field twice.
     */
    @FormUrlEncoded
    @POST("personalResumeAdd")
    Flowable<ResponseEntity<Object>> personalResumeAdd(@Field("token") String token, @Field("sign") String sign, @FieldMap HashMap<String, String> aparams);

    /**
     * The personalAjaxSave calls each post a map built by the caller and leave the payload as
     * Object, so a caller learns the outcome from status and msg.
     */
    @FormUrlEncoded
    @POST("personalAjaxSaveBasic")
    Flowable<ResponseEntity<Object>> personalAjaxSaveBasic(@FieldMap HashMap<String, String> aparams);

    @FormUrlEncoded
    @POST("personalAjaxSaveSpecialty")
    Flowable<ResponseEntity<Object>> personalAjaxSaveSpecialty(@FieldMap HashMap<String, String> aparams);

    @FormUrlEncoded
    @POST("personalAjaxSaveTag")
    Flowable<ResponseEntity<Object>> personalAjaxSaveTag(@FieldMap HashMap<String, String> aparams);

    @FormUrlEncoded
    @POST("personalAjaxSaveWork")
    Flowable<ResponseEntity<Object>> personalAjaxSaveWork(@FieldMap HashMap<String, String> aparams);

    @FormUrlEncoded
    @POST("personalAjaxSaveProject")
    Flowable<ResponseEntity<Object>> personalAjaxSaveProject(@FieldMap HashMap<String, String> aparams);

    @FormUrlEncoded
    @POST("personalAjaxSaveEducation")
    Flowable<ResponseEntity<Object>> personalAjaxSaveEducation(@FieldMap HashMap<String, String> aparams);

    /**
     * page is an int sent as text. getDouPinDynamicList returns a bare list, while
     * getUserDynamicList wraps its list with user info and a count.
     */
    @FormUrlEncoded
    @POST("getDouPinDynamicList")
    Flowable<ResponseEntity<List<DouPinDynamicsEntity>>> getDouPinDynamicList(@Field("type") String type, @Field("page") int page);

    @FormUrlEncoded
    @POST("collectDouPin")
    Flowable<ResponseEntity<Object>> collectDouPin(@Field("itemId") String itemId, @Field("flag") String flag);

    /**
     * user_lat is a String parameter, so any number has to be formatted to text before the call.
     */
    @FormUrlEncoded
    @POST("getUserDynamicList")
    Flowable<ResponseEntity<UserDouPinEntity>> getUserDynamicList(@Field("userId") String userId, @Field("type") String type, @Field("user_lat") String user_lat, @Field("page") int page);

    /**
     * No fixed fields are declared, so every value, including any session field, must be put in
     * the map.
     */
    @FormUrlEncoded
    @POST("publishDouPinDynamic")
    Flowable<ResponseEntity<Object>> publishDouPinDynamic(@FieldMap HashMap<String, String> aparams);

    @FormUrlEncoded
    @POST("getBusinessAD")
    Flowable<ResponseEntity<List<HomeADEntity>>> getBusinessAD(@Field("token") String token);

    /**
     * getBusinessList and getRecommendShop share the CouponShopEntity row type; the first is
     * driven by a filter map and the second by a token only.
     */
    @FormUrlEncoded
    @POST("getBusinessList")
    Flowable<ResponseEntity<List<CouponShopEntity>>> getBusinessList(@FieldMap HashMap<String, String> aparams);

    /**
     * lat1 and lon1 are strings in both detail calls, and each call sends them next to a single
     * id.
     */
    @FormUrlEncoded
    @POST("getBusinessDetail")
    Flowable<ResponseEntity<CouponGoodsDetailEntity>> getBusinessDetail(@Field("bid") String bid, @Field("lat1") String lat1, @Field("lon1") String lon1);

    @FormUrlEncoded
    @POST("getBusinessShopDetail")
    Flowable<ResponseEntity<CouponShopDetailEntity>> getBusinessShopDetail(@Field("sid") String sid, @Field("lat1") String lat1, @Field("lon1") String lon1);

    @FormUrlEncoded
    @POST("getRecommendShop")
    Flowable<ResponseEntity<List<CouponShopEntity>>> getRecommendShop(@Field("token") String token);

    /**
     * businessGetCoupon and businessCouponDetail use the same coupon_id field but return different
     * shapes: an untyped Object versus CouponReceiveDetailEntity.
     */
    @FormUrlEncoded
    @POST("businessGetCoupon")
    Flowable<ResponseEntity<Object>> businessGetCoupon(@Field("coupon_id") String coupon_id);

    @FormUrlEncoded
    @POST("businessCouponDetail")
    Flowable<ResponseEntity<CouponReceiveDetailEntity>> businessCouponDetail(@Field("coupon_id") String coupon_id);

    @FormUrlEncoded
    @POST("collectCouponShop")
    Flowable<ResponseEntity<Object>> collectCouponShop(@Field("cid") String cid);

    @FormUrlEncoded
    @POST("collectCouponGoods")
    Flowable<ResponseEntity<Object>> collectCouponGoods(@Field("good_id") String good_id);

    /**
     * These three list calls page by an offset string, not by the int page used by the dynamic
     * lists.
     */
    @FormUrlEncoded
    @POST("businessFavorShopList")
    Flowable<ResponseEntity<List<MyFavorShopEntity>>> businessFavorShopList(@Field("offset") String offset);

    @FormUrlEncoded
    @POST("businessFavorProductList")
    Flowable<ResponseEntity<List<MyFavorProductEntity>>> businessFavorProductList(@Field("offset") String offset);

    @FormUrlEncoded
    @POST("businessCouponList")
    Flowable<ResponseEntity<List<MyFavorCouponEntity>>> businessCouponList(@Field("offset") String offset);

    @FormUrlEncoded
    @POST("publicMembersBusiness")
    Flowable<ResponseEntity<JsonObject>> publicMembersBusiness(@Field("token") String token);

    /**
     * businessApply, partnerApply, addPartnerCard and submitCompanyInfo send their forms wholly as
     * maps, so the rule against null keys and values applies to every entry.
     */
    @FormUrlEncoded
    @POST("businessApply")
    Flowable<ResponseEntity<Object>> businessApply(@FieldMap HashMap<String, String> aparams);

    /**
     * The reply fills MyShopCouponEntity, whose couponList holds the coupons nested under the
     * shop.
     */
    @FormUrlEncoded
    @POST("businessOwnshop")
    Flowable<ResponseEntity<MyShopCouponEntity>> businessOwnshop(@Field("token") String token);

    @FormUrlEncoded
    @POST("businessAddCoupon")
    Flowable<ResponseEntity<Object>> businessAddCoupon(@FieldMap HashMap<String, String> aparams);

    /**
     * Three ids are sent; a null shop_id or good_id is dropped from the form rather than sent
     * empty.
     */
    @FormUrlEncoded
    @POST("businessUserCoupon")
    Flowable<ResponseEntity<Object>> businessUserCoupon(@Field("coupons_id") String coupons_id, @Field("shop_id") String shop_id, @Field("good_id") String good_id);

    @FormUrlEncoded
    @POST("businessSetMeal")
    Flowable<ResponseEntity<List<SettledPaymentEntity>>> businessSetMeal(@Field("token") String token);

    @FormUrlEncoded
    @POST("publicMembersPartner")
    Flowable<ResponseEntity<JsonObject>> publicMembersPartner(@Field("token") String token);

    @FormUrlEncoded
    @POST("partnerApply")
    Flowable<ResponseEntity<Object>> partnerApply(@FieldMap HashMap<String, String> aparams);

    @FormUrlEncoded
    @POST("partnerIndex")
    Flowable<ResponseEntity<PartnerProfileEntity>> partnerIndex(@Field("token") String token);

    /**
     * partnerOrder and partnerWith both send set_meal_id; partnerWith also sends united_name and
     * returns WithdrawalsRecordEntity.
     */
    @FormUrlEncoded
    @POST("partnerOrder")
    Flowable<ResponseEntity<List<OrderListEntity>>> partnerOrder(@Field("set_meal_id") String set_meal_id);

    /**
     * A single distance string is sent, and the reply fills the team wrapper, whose list may be
     * null.
     */
    @FormUrlEncoded
    @POST("partnerBranch")
    Flowable<ResponseEntity<PartnerTeamEntity>> partnerBranch(@Field("distance") String distance);

    @FormUrlEncoded
    @POST("partnerWith")
    Flowable<ResponseEntity<WithdrawalsRecordEntity>> partnerWith(@Field("set_meal_id") String set_meal_id, @Field("united_name") String united_name);

    /**
     * The reply is a list of SelectCardListEntity rows; cards are added through addPartnerCard's
     * map below.
     */
    @FormUrlEncoded
    @POST("partnerCardList")
    Flowable<ResponseEntity<List<SelectCardListEntity>>> partnerCardList(@Field("token") String token);

    @FormUrlEncoded
    @POST("addPartnerCard")
    Flowable<ResponseEntity<Object>> addPartnerCard(@FieldMap HashMap<String, String> aparams);

    /**
     * getCompanyInfo and getJobCompanyDetail both return CompanyEntity, built from token and sign
     * here and from cid there.
     */
    @FormUrlEncoded
    @POST("getCompanyInfo")
    Flowable<ResponseEntity<CompanyEntity>> getCompanyInfo(@Field("token") String token, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("submitCompanyInfo")
    Flowable<ResponseEntity<Object>> submitCompanyInfo(@FieldMap HashMap<String, String> aparams);

    @FormUrlEncoded
    @POST("companyCheckInte")
    Flowable<ResponseEntity<Object>> companyCheckInte(@Field("token") String token);

    /**
     * companyServiceSetmeal and companyServiceConsume each take only a token and return different
     * models.
     */
    @FormUrlEncoded
    @POST("companyServiceSetmeal")
    Flowable<ResponseEntity<MemberCenterEntity>> companyServiceSetmeal(@Field("token") String token);

    @FormUrlEncoded
    @POST("companyServiceConsume")
    Flowable<ResponseEntity<MyEquityEntity>> companyServiceConsume(@Field("token") String token);

    @FormUrlEncoded
    @POST("getCompanyJobsList")
    Flowable<ResponseEntity<EnterprisePositionListEntity>> getCompanyJobsList(@FieldMap HashMap<String, String> aparams);

    /**
     * One job is fetched by jobId, with token and sign, into EnterprisePublisJobEntity, unlike the
     * map-driven list call above.
     */
    @FormUrlEncoded
    @POST("getCompanyJobsEdit")
    Flowable<ResponseEntity<EnterprisePublisJobEntity>> getCompanyJobsEdit(@Field("jobId") String jobId, @Field("token") String token, @Field("sign") String sign);

    /**
     * companyAddjobs and publishJob both post a job form as a map; the caller decides which path
     * to use.
     */
    @FormUrlEncoded
    @POST("companyAddjobs")
    Flowable<ResponseEntity<Object>> companyAddjobs(@FieldMap HashMap<String, String> aparams);

    @FormUrlEncoded
    @POST("publishJob")
    Flowable<ResponseEntity<Object>> publishJob(@FieldMap HashMap<String, String> aparams);

    /**
     * companyJobClose and companyJobDisplay send the same jobId and status pair to different
     * paths.
     */
    @FormUrlEncoded
    @POST("companyJobClose")
    Flowable<ResponseEntity<Object>> companyJobClose(@Field("jobId") String jobId, @Field("status") String status);

    @FormUrlEncoded
    @POST("companyJobDisplay")
    Flowable<ResponseEntity<Object>> companyJobDisplay(@Field("jobId") String jobId, @Field("status") String status);

    /**
     * getResumeList and companyFocus both return EnterpriseInterstResumeEntity lists, one built
     * from a map and the other from token, sign and cid.
     */
    @FormUrlEncoded
    @POST("getResumeList")
    Flowable<ResponseEntity<List<EnterpriseInterstResumeEntity>>> getResumeList(@FieldMap HashMap<String, String> aparams);

    /**
     * aparams goes out as one pre-built string, and the reply fills ResumeDetailEntity, whose
     * nested lists may be null.
     */
    @FormUrlEncoded
    @POST("companyResumeShow")
    Flowable<ResponseEntity<ResumeDetailEntity>> companyResumeShow(@Field("aparams") String aparams);

    @FormUrlEncoded
    @POST("companyCheckContact")
    Flowable<ResponseEntity<Object>> companyCheckContact(@Field("resumeId") String resumeId);

    /**
     * companyResumeFavor and delCompanyResumeFavor take the same id field and differ only in path.
     */
    @FormUrlEncoded
    @POST("companyResumeFavor")
    Flowable<ResponseEntity<Object>> companyResumeFavor(@Field("id") String id);

    @FormUrlEncoded
    @POST("delCompanyResumeFavor")
    Flowable<ResponseEntity<Object>> delCompanyResumeFavor(@Field("id") String id);

    /**
     * jids is one string field, so any list of ids has to be joined into it before the call.
     */
    @FormUrlEncoded
    @POST("jobsCompanyApply")
    Flowable<ResponseEntity<List<CompanyResumesApplyEntity>>> jobsCompanyApply(@Field("jids") String jids);

    @FormUrlEncoded
    @POST("resumeFavorites")
    Flowable<ResponseEntity<List<CompanyCollectResumeEntity>>> resumeFavorites(@Field("item_id") String item_id);

    @FormUrlEncoded
    @POST("companyFocus")
    Flowable<ResponseEntity<List<EnterpriseInterstResumeEntity>>> companyFocus(@Field("token") String token, @Field("sign") String sign, @Field("cid") String cid);

    @FormUrlEncoded
    @POST("companyJobsInterview")
    Flowable<ResponseEntity<EnterpriseInterviewListEntity>> companyJobsInterview(@Field("token") String token);

    /**
     * The interview form is posted as a map, so its keys are defined only by the caller.
     */
    @FormUrlEncoded
    @POST("jobInterviewAdd")
    Flowable<ResponseEntity<Object>> jobInterviewAdd(@FieldMap HashMap<String, String> aparams);
}
