/*
 * Serializable chat message. It holds ids, text, sender, receiver, creation time and an optional
 * file path as strings, deleted and seen values as ints, and the sending user. The boolean flags
 * isDate, isLoadMore and typing all start false. type starts as "TEXT", so a message whose type is
 * never set still has one.
 */
package com.cytetec.muska.object;

import java.io.Serializable;

public class Message implements Serializable {

    private String _id;
    private String message;
    private String conversation_id;
    private String sender;
    private String createdAt;
    private String receive;
    private String filePath;

    private String type="TEXT";
    /**
     * deleted and seen are ints that stay 0 until their setters are called.
     */
    private int deleted;
    private int seen;

    private boolean isDate = false;


    private Utilizador user;

    public String getReceive() {
        return receive;
    }

    public void setReceive(String receive) {
        this.receive = receive;
    }

    /**
     * Declared among the methods rather than with the other fields; like the other boolean flags
     * it starts false.
     */
    private boolean isLoadMore;
    public String getConversationId() {
        return conversation_id;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getDeleted() {
        return deleted;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getMessage() {
        return message;
    }

    public String getSender() {
        return sender;
    }

    public int getSeen() {
        return seen;
    }

    public boolean isDate() {
        return isDate;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The accessor names use camel case, while the field keeps the underscore name
     * conversation_id.
     */
    public void setConversationId(String conversation_id) {
        this.conversation_id = conversation_id;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDate(boolean date) {
        isDate = date;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setSeen(int seen) {
        this.seen = seen;
    }

    public Utilizador getUser() {
        return user;
    }

    public void setUser(Utilizador user) {this.user = user;}

    public String get_id() {
        return _id;
    }

    boolean typing;

    public boolean isTyping() {
        return typing;
    }

    public void setTyping(boolean typing) {
        this.typing = typing;
    }
}
