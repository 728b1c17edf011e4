/*
 * Reply to entering a room. Data gives a name, a status, a novice int, the stream address and a
 * room that has its own name and token. One class serves three different enter calls, so any field
 * a given call does not send stays null or 0 after parsing.
 */
package com.alnelix.htq.bean;

/**
 * Reply to entering a room (roadshow/talk_enter, master_enter, anchor_enter).
 */
public class UserInToRoom {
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

    /**
     * stream is the publish address.
     */
    public static class DataBean {
        private String name;
        private int status;
        private int novice;
        private String stream;
        private RoomBean room;

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }

        public int getNovice() {
            return novice;
        }

        public String getStream() {
            return stream;
        }

        public RoomBean getRoom() {
            return room;
        }

        /**
         * The conference room to join for co-hosting.
         */
        public static class RoomBean {
            private String name;
            /**
             * A token for the conference room. It is separate from the login token and the chat
             * token held in User.
             */
            private String token;

            public String getName() {
                return name;
            }

            public String getToken() {
                return token;
            }
        }
    }
}
