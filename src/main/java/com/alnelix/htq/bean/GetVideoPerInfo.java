/*
 * Parsed reply naming the two people tied to a room: master, with an id, username and headimg, and
 * anchor, with only username and headimg. There is no msg field. Either nested bean is null when
 * its key is missing, so callers must check it before reading names.
 */
package com.alnelix.htq.bean;

/**
 * Host and roadshow-side people of a room (roadshow/video_user_info).
 */
public class GetVideoPerInfo {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private MasterBean master;
        private AnchorBean anchor;

        public MasterBean getMaster() {
            return master;
        }

        public AnchorBean getAnchor() {
            return anchor;
        }

        public static class MasterBean {
            private int id;
            private String username;
            private String headimg;

            public int getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public String getHeadimg() {
                return headimg;
            }
        }

        /**
         * Unlike MasterBean, this type has no id, so the reply gives no id for the anchor side.
         */
        public static class AnchorBean {
            private String username;
            private String headimg;

            public String getUsername() {
                return username;
            }

            public String getHeadimg() {
                return headimg;
            }
        }
    }
}
