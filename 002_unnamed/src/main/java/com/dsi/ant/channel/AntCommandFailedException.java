package com.dsi.ant.channel;

import com.dsi.ant.channel.ipc.ServiceResult;
import com.dsi.ant.message.fromant.ChannelResponseMessage;
import com.dsi.ant.message.fromhost.MessageFromHostType;
import com.dsi.ant.message.ipc.AntMessageParcel;

/**
 * Thrown by methods that can synchronously notify of failure.
 * Generally thrown by the API command methods on AntChannel when they are unable to execute the intended function.
 */
public class AntCommandFailedException extends Exception
{
    private static final long serialVersionUID = -3831208250794408210L;
    
    private AntCommandFailureReason failureReason = AntCommandFailureReason.UNKNOWN;
    private MessageFromHostType attemptedMessageType;
    private AntMessageParcel antMessage = null;

    /**
     * ctor. Convenience method to expand exception data and generate description
     * @param sent The message type that was attempted
     * @param result Service result data
     */
    public AntCommandFailedException(MessageFromHostType sent, ServiceResult result)
    {
        // super() must run first, so the message is built by a static helper that also copes with
        // a null result.
        super(describeResult(result));
        attemptedMessageType = sent;
        // With a null result the reason stays UNKNOWN and antMessage stays null, but the attempted
        // type is still recorded.
        if (result != null)
        {
            failureReason = result.getFailureReason();
            antMessage = result.getAntMessage();
        }
    }
    
    private static String describeResult(ServiceResult result)
    {
        // Gives a null result a fixed message instead of failing while the exception is being
        // built.
        return null == result ? "Null result" : result.getDetailMessage();
    }
    
    /**
     * @return Reason why the ANT Command failed
     */
    public AntCommandFailureReason getFailureReason()
    {
        return failureReason;
    }
    
    /**
     * @return Type of message that was attempted that could not be satisfied
     */
    public MessageFromHostType getAttemptedMessageType()
    {
        return attemptedMessageType;
    }
    
    /**
     * @return Message which failed in an unexpected way
     */
    public AntMessageParcel getAntMessage()
    {
        return antMessage;
    }
    
    /**
     * @return Message from ANT which is a ChannelResponse indicating a failure in response to expected message, can be null
     */
    public ChannelResponseMessage getResponseMessage()
    {
        // A ChannelResponseMessage is built only when the failure reason says the ANT reply was a
        // channel response. For any other reason this returns null, even if antMessage is set. A
        // new object is parsed on every call.
        return (AntCommandFailureReason.CHANNEL_RESPONSE != failureReason) 
                ? null 
                : new ChannelResponseMessage(antMessage);
    }
}
