/*
 * Holds a support ticket's fields as public, mutable values and is Serializable, so the whole
 * object can be passed on. Tickets are created only through the nested builder. Its setters record
 * values and return the builder for chaining. build() hands the builder to the private
 * constructor, which copies each field out through the builder's static getters. Nothing is
 * validated, so any field never set is null in the ticket.
 */
package com.velvadex.android.support;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Class containing information about the ticket to send to Zendesk API
 */
public class ZendeskTicket implements Serializable {

    /**
     * The empty-string default never survives construction. The constructor always overwrites it
     * with the builder's value, which is null unless a path was set.
     */
    public String screenshotFilePath = "";

    public String userName;
    public String userEmail;

    public String categoryTag;
    public String subject;
    public String body;

    public String supportLogUuid;

    /**
     * Holds the same list object the builder was given, not a copy, so later changes to that list
     * show in the ticket.
     */
    public ArrayList<String> tags;

    /**
     * Creator function - uses builder pattern
     */
    private ZendeskTicket(ZendeskTicketBuilder builder) {
        screenshotFilePath = ZendeskTicketBuilder.getScreenshotFilePath(builder);

        userName = ZendeskTicketBuilder.getUserName(builder);
        userEmail = ZendeskTicketBuilder.getUserEmail(builder);
        categoryTag = ZendeskTicketBuilder.getCategoryTag(builder);
        subject = ZendeskTicketBuilder.getSubject(builder);
        body = ZendeskTicketBuilder.getBody(builder);
        supportLogUuid = ZendeskTicketBuilder.getSupportLogUuid(builder);
        tags = ZendeskTicketBuilder.getTags(builder);
    }

    /**
     * Builder used to set the ticket's fields
     */
    public static class ZendeskTicketBuilder {

        private String screenshotFilePath;
        private String userName;
        private String userEmail;
        private String categoryTag;
        private String subject;
        private String body;
        private String supportLogUuid;
        private ArrayList<String> tags;

        /**
         * Can be called repeatedly. Each call makes a new ticket from the builder's current
         * values, and all of those tickets share one tags list.
         */
        public ZendeskTicket build() {
            return new ZendeskTicket(this);
        }

        /**
         * Despite its name, this setter stores its argument in the screenshot file path field.
         */
        public ZendeskTicketBuilder setScreenshotUrl(String screenshotFilePath) {
            this.screenshotFilePath = screenshotFilePath;

            return this;
        }

        public ZendeskTicketBuilder setUserName(String userName) {
            this.userName = userName;

            return this;
        }

        public ZendeskTicketBuilder setUserEmail(String userEmail) {
            this.userEmail = userEmail;

            return this;
        }

        public ZendeskTicketBuilder setCategoryTag(String categoryTag) {
            this.categoryTag = categoryTag;

            return this;
        }

        public ZendeskTicketBuilder setSubject(String subject) {
            this.subject = subject;

            return this;
        }

        public ZendeskTicketBuilder setBody(String body) {
            this.body = body;

            return this;
        }

        public ZendeskTicketBuilder setSupportLogUuid(String supportLogUuid) {
            this.supportLogUuid = supportLogUuid;

            return this;
        }

        public ZendeskTicketBuilder setTags(ArrayList<String> tags) {
            this.tags = tags;

            return this;
        }

        public static String getScreenshotFilePath(ZendeskTicketBuilder builder) {
            return builder.screenshotFilePath;
        }

        public static String getUserName(ZendeskTicketBuilder builder) {
            return builder.userName;
        }

        public static String getUserEmail(ZendeskTicketBuilder builder) {
            return builder.userEmail;
        }

        public static String getCategoryTag(ZendeskTicketBuilder builder) {
            return builder.categoryTag;
        }

        public static String getSubject(ZendeskTicketBuilder builder) {
            return builder.subject;
        }

        public static String getBody(ZendeskTicketBuilder builder) {
            return builder.body;
        }

        public static String getSupportLogUuid(ZendeskTicketBuilder builder) {
            return builder.supportLogUuid;
        }

        /**
         * Returns a raw ArrayList, which the constructor assigns to the ArrayList<String> field
         * through an unchecked conversion.
         */
        public static ArrayList getTags(ZendeskTicketBuilder builder) {
            return builder.tags;
        }
    }
}
