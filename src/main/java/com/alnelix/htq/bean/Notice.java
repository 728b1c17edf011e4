/*
 * Parsed page of notices: data holds has_next and the list for this page. msg is read, but there
 * is no code field. Each entry carries a time, a type, a read flag, the message text, an id and a
 * nested Extras object whose shape is defined in its own class.
 */
package com.alnelix.htq.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of notices (notice/get_list).
 */
public class Notice {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean has_next;
        private List<ListBean> list;

        public boolean isHas_next() {
            return has_next;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * The JSON key is time but the field is timeX, and the annotation binds them. The
             * field can be renamed freely, but the annotation value must match the key.
             */
            @SerializedName("time")
            private String timeX;
            @SerializedName("type")
            private String typeX;
            /**
             * isread is an int flag and reads 0 when missing.
             */
            private int isread;
            private String msg;
            private String msgid;
            private Extras extra;

            public String getTimeX() {
                return timeX;
            }

            public String getTypeX() {
                return typeX;
            }

            public int getIsread() {
                return isread;
            }

            public String getMsg() {
                return msg;
            }

            public String getMsgid() {
                return msgid;
            }

            public Extras getExtra() {
                return extra;
            }
        }
    }
}
