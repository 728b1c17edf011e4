/*
 * Profile reply holding a code and a data object with contact details, a certified int and
 * industry_type. Nothing here splits industry_type. A caller splitting "3,7" on commas gets
 * ["3","7"], while splitting an empty string the same way gives one empty element rather than
 * none.
 */
package com.alnelix.htq.bean;

/**
 * Profile of the logged-in user (person/getinfo).
 */
public class UserInfo {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * industry_type is a comma-separated list of industry codes, e.g. "3,7".
     */
    public static class DataBean {
        private String headimg;
        private String username;
        private String company;
        private String email;
        private String post;
        private String fa;
        private int iscertified;
        /**
         * Null when the reply omits the key, so check for null before splitting or parsing it.
         */
        private String industry_type;

        public String getHeadimg() {
            return headimg;
        }

        public String getUsername() {
            return username;
        }

        public String getCompany() {
            return company;
        }

        public String getEmail() {
            return email;
        }

        public String getPost() {
            return post;
        }

        public String getFa() {
            return fa;
        }

        public int getIscertified() {
            return iscertified;
        }

        public String getIndustry_type() {
            return industry_type;
        }
    }
}
