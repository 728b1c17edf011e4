/*
 * Holds the choice lists offered by a form: areas, currencies, industry types, invest types and
 * objectives, all under one data object. Every entry in every list pairs a display name with an
 * int code. Only getters exist, so the fields must be set from outside these classes. Each list
 * getter hands back the stored list itself, which is null if it was never set. The five entry
 * classes share one shape but stay separate types, so a list of one kind cannot be passed where
 * another kind is expected.
 */
package com.alnelix.htq.bean;

import java.util.List;

/**
 * Base data for the launch and seek forms (open/basicdata).
 */
public class GetSeekData {
    /**
     * Null until filled; getData() returns it without a check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<AreaBean> area;
        private List<CurrencyBean> currency;
        /**
         * The snake-case fields keep the same spelling in their getters, getIndustry_type and
         * getInvest_type.
         */
        private List<IndustryTypeBean> industry_type;
        private List<InvestTypeBean> invest_type;
        private List<ObjectiveBean> objective;

        public List<AreaBean> getArea() {
            return area;
        }

        public List<CurrencyBean> getCurrency() {
            return currency;
        }

        public List<IndustryTypeBean> getIndustry_type() {
            return industry_type;
        }

        public List<InvestTypeBean> getInvest_type() {
            return invest_type;
        }

        public List<ObjectiveBean> getObjective() {
            return objective;
        }

        /**
         * Each entry class has only name and code, with no equals or hashCode, so two entries are
         * compared by reading their fields.
         */
        public static class AreaBean {
            private String name;
            private int code;

            public String getName() {
                return name;
            }

            public int getCode() {
                return code;
            }
        }

        public static class CurrencyBean {
            private String name;
            private int code;

            public String getName() {
                return name;
            }

            public int getCode() {
                return code;
            }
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

        public static class InvestTypeBean {
            private String name;
            private int code;

            public String getName() {
                return name;
            }

            public int getCode() {
                return code;
            }
        }

        public static class ObjectiveBean {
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
