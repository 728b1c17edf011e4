// Stand-in for RongCloud IMKit's io.rong.imkit.model.UIConversation (an item of the conversation list).
package io.rong.imkit.model;

public class UIConversation {
    /**
     * Never assigned here, so getters give null.
     */
    private String conversationTargetId;
    private String uiConversationTitle;

    public String getConversationTargetId() {
        return conversationTargetId;
    }

    public String getUIConversationTitle() {
        return uiConversationTitle;
    }
}
