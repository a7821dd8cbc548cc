/*
 * Holds the public fields of a province and its cities. ChooseAddressDialog reads the id and
 * categoryname of both and handles a null city list.
 */
package com.telvafen.user.doudoulai.widget.dialog.bean;

import java.util.List;

/**
 * 地区数据（companyArea 接口）：省及其下的市
 */
public class Province {
    public String id;
    public String categoryname;
    public List<CityBean> city;

    public static class CityBean {
        public String id;
        public String parentid;
        public String categoryname;
        public String spell;
    }
}
