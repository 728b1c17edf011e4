// Stand-in for RongCloud IMLib's io.rong.imlib.model.Conversation (conversation model): only its type enum is used.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        /**
         * IMLib's enum also has CHATROOM and more types.
         */
        PRIVATE("private"), GROUP("group"), DISCUSSION("discussion"), SYSTEM("system");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
