/*
 * Groups a HelpBean and a MessageCountBean into one object.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

public class MessageAllNew {

    private HelpBean helpBean;
    private MessageCountBean messageCountBean;

    /**
     * The only constructor needs both values up front. Either may be null, and the setters can
     * replace them later.
     */
    public MessageAllNew(HelpBean helpBean, MessageCountBean messageCountBean) {
        this.helpBean = helpBean;
        this.messageCountBean = messageCountBean;
    }

    public HelpBean getHelpBean() {
        return helpBean;
    }

    public void setHelpBean(HelpBean helpBean) {
        this.helpBean = helpBean;
    }

    public MessageCountBean getMessageCountBean() {
        return messageCountBean;
    }

    public void setMessageCountBean(MessageCountBean messageCountBean) {
        this.messageCountBean = messageCountBean;
    }
}
