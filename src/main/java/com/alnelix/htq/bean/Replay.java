/*
 * Parsed reply giving a room's playback: data holds the cover, name and industry_type plus two
 * ReplayBean objects, one for the show and one for the chat. Both share the same url-and-time
 * shape, and either one is null when its key is missing.
 */
package com.alnelix.htq.bean;

/**
 * Playback addresses of a room's show and chat (roadshow/get_replay).
 */
public class Replay {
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
        private String cover;
        private String name;
        private String industry_type;
        /**
         * One nested type serves both replays, so they parse identically.
         */
        private ReplayBean boadcast_replay;
        private ReplayBean talk_replay;

        public String getCover() {
            return cover;
        }

        public String getName() {
            return name;
        }

        public String getIndustry_type() {
            return industry_type;
        }

        public ReplayBean getBoadcast_replay() {
            return boadcast_replay;
        }

        public ReplayBean getTalk_replay() {
            return talk_replay;
        }

        public static class ReplayBean {
            private String url;
            /**
             * time is kept as text, exactly as received.
             */
            private String time;

            public String getUrl() {
                return url;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
