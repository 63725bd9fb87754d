/*
 * Decides which fields the withAttachments Gson from createGson writes. Apart from fields named
 * attachments, only fields of Attachment types and of classes nested in them are written, and
 * three of their names are dropped.
 */
package com.ua.zenvenix.net.json;

import com.ua.zenvenix.activitystory.Attachment;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

class AttachmentFieldExclusionStrategy implements ExclusionStrategy {
    public AttachmentFieldExclusionStrategy() {}

    // Skips the status, published and attachmentComposition fields of attachment classes.
    @Override
    public final boolean shouldSkipField(FieldAttributes field) {
        if (field.getName().equals("attachments")) {
            return false;
        }
        Class<?> declaringClass = field.getDeclaringClass();
        // The loop walks out through enclosing classes, so a field of a class nested in an
        // Attachment implementation counts as an attachment field. Anonymous and local classes end
        // the walk, because getDeclaringClass returns null for them.
        while (declaringClass != null) {
            if (Attachment.class.isAssignableFrom(declaringClass)) {
                String name = field.getName();
                return name.equals("status") || name.equals("published") || name.equals("attachmentComposition");
            }
            declaringClass = declaringClass.getDeclaringClass();
        }
        // This is reached for any field with no Attachment type in its chain, so such a field is
        // skipped. For example, a field named id on a non-attachment class is left out.
        return true;
    }

    @Override
    public final boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
