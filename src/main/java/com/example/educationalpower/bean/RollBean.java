package com.example.educationalpower.bean;

import java.util.List;

/**
 * Students of a class.
 */
public class RollBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            /**
             * Both id and kid are ints, unlike the string ids in most other beans here; each reads
             * 0 when not stored.
             */
            private int id;
            private String child_name;
            private int kid;
            private String parent_name;

            public int getId() {
                return id;
            }

            public String getChild_name() {
                return child_name;
            }

            public int getKid() {
                return kid;
            }

            public String getParent_name() {
                return parent_name;
            }
        }
    }
}
