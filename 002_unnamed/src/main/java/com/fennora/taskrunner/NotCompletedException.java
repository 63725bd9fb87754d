/*
 * Unchecked, so Task.get can throw it without declaring it.
 */
package com.fennora.taskrunner;

public class NotCompletedException extends RuntimeException {

}
