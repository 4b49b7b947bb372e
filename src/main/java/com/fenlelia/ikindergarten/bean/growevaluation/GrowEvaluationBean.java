/*
 * Holds one growth evaluation as a chain of nested objects: data holds list, list holds
 * result_list, and result_list holds a title and the result groups, each with a name and its
 * items. Reaching an item takes getData().getList().getResult_list().getResult_data(), then
 * getList() on a group, and every link is null when absent. Two groups of three and two items give
 * five ListBean objects spread over two lists.
 */
package com.fenlelia.ikindergarten.bean.growevaluation;

import java.util.List;

/**
 * Detail of one growth evaluation. type 1 is success.
 */
public class GrowEvaluationBean {

    /**
     * 1 on success; an absent value stays 0.
     */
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

    /**
     * Holds the evaluation.
     */
    public static class DataBean {

        /**
         * A single ListBeanX object rather than a collection.
         */
        private ListBeanX list;

        public ListBeanX getList() {
            return list;
        }

        public void setList(ListBeanX list) {
            this.list = list;
        }

        /**
         * Holds the result.
         */
        public static class ListBeanX {

            /**
             * A single object with no setter, so it can only be read.
             */
            private ResultListBean result_list;

            public ResultListBean getResult_list() {
                return result_list;
            }

            /**
             * The title (teacher line) and the result groups.
             */
            public static class ResultListBean {

                /**
                 * Text for the heading line above the groups.
                 */
                private String data_title;
                /**
                 * Groups keep the order of the list that was set or filled.
                 */
                private List<ResultDataBean> result_data;

                public String getData_title() {
                    return data_title;
                }

                public void setData_title(String data_title) {
                    this.data_title = data_title;
                }

                public List<ResultDataBean> getResult_data() {
                    return result_data;
                }

                /**
                 * One group: its name and its items.
                 */
                public static class ResultDataBean {

                    private String name;
                    /**
                     * The items of this group only; null when absent.
                     */
                    private List<ListBean> list;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public List<ListBean> getList() {
                        return list;
                    }

                    public void setList(List<ListBean> list) {
                        this.list = list;
                    }

                    /**
                     * One evaluated item and its value.
                     */
                    public static class ListBean {

                        /**
                         * Read-only label of the item.
                         */
                        private String itemtitle;
                        /**
                         * The item's result as text; setValue replaces it in place.
                         */
                        private String value;

                        public String getItemtitle() {
                            return itemtitle;
                        }

                        public String getValue() {
                            return value;
                        }

                        public void setValue(String value) {
                            this.value = value;
                        }
                    }
                }
            }
        }
    }
}
