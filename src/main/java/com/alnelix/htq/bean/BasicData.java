/*
 * Wraps the base-data response: code and msg give the call's outcome, and data declares only
 * industry_type, so no other part of that response is kept. Each industry entry pairs a display
 * name with an int code.
 */
package com.alnelix.htq.bean;

import java.util.List;

/**
 * Base data (open/basicdata); only the industry types are read here.
 */
public class BasicData {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<IndustryTypeBean> industry_type;

        public List<IndustryTypeBean> getIndustry_type() {
            return industry_type;
        }

        public static class IndustryTypeBean {
            private String name;
            private int code;

            public String getName() {
                return name;
            }

            public int getCode() {
                return code;
            }
        }
    }
}
