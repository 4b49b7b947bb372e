/*
 * Holds the region reply as a tree: region_detail lists provinces, each province lists cities in
 * city_detail, each city lists areas in area_detail, and every level keeps only a name. The outer
 * reply and DataBean are not Serializable, so only the province, city and area levels can be
 * serialized on their own. Serializing a province carries its whole city and area subtree with it.
 */
package com.fenlelia.ikindergarten.bean.mine;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of "getareainfo": provinces with their cities and areas. The levels are Serializable, as
 * the address screens pass them on in intents.
 */
public class AreaInfoBean {

    private int type;
    private String message;
    private DataBean data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set, and no setter exists here.
         */
        private List<RegionDetailBean> region_detail;

        public List<RegionDetailBean> getRegion_detail() {
            return region_detail;
        }

        /**
         * Serializing a province writes its city list with it, so the List implementation stored
         * here must itself be Serializable, or serialization throws.
         */
        public static class RegionDetailBean implements Serializable {

            private String name;
            private List<CityDetailBean> city_detail;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<CityDetailBean> getCity_detail() {
                return city_detail;
            }

            public void setCity_detail(List<CityDetailBean> city_detail) {
                this.city_detail = city_detail;
            }

            public static class CityDetailBean implements Serializable {

                private String name;
                /**
                 * Null when the city has no area list set, so iterate only after a null check.
                 */
                private List<AreaDetailBean> area_detail;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public List<AreaDetailBean> getArea_detail() {
                    return area_detail;
                }

                public void setArea_detail(List<AreaDetailBean> area_detail) {
                    this.area_detail = area_detail;
                }

                public static class AreaDetailBean implements Serializable {

                    private String name;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }
            }
        }
    }
}
