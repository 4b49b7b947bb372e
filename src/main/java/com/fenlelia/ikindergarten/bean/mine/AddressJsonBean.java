/*
 * Models one province with its cities and each city's areas, three nested levels that each carry
 * an id and a name. The province implements the picker library's IPickerViewData, so a picker can
 * list provinces directly by name. Cities and areas do not implement it, so their names must be
 * taken out through getName. Lists are held as given, and the getters return the same list
 * objects.
 */
package com.fenlelia.ikindergarten.bean.mine;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * One province of the asset region_detail.json, read for the address picker.
 */
public class AddressJsonBean implements IPickerViewData {

    private int id;
    private String name;
    private List<CityBean> city_detail;

    /**
     * Text the picker shows for the province.
     */
    @Override
    public String getPickerViewText() {
        // Returns null when the name was never set.
        return name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCity_detail() {
        return city_detail;
    }

    public void setCity_detail(List<CityBean> city_detail) {
        this.city_detail = city_detail;
    }

    public static class CityBean {

        private int id;
        private String name;
        /**
         * Null when never set, so callers must check it before iterating.
         */
        private List<AreaBean> area_detail;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<AreaBean> getArea_detail() {
            return area_detail;
        }

        public void setArea_detail(List<AreaBean> area_detail) {
            this.area_detail = area_detail;
        }
    }

    public static class AreaBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
