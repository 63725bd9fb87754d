package unnamed;

import android.os.NetworkOnMainThreadException;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

/**
 * Exception carrying a unified {@link ErrorCode}. {@link #fromThrowable(Throwable)} maps other
 * throwables onto this type or onto {@link SyncNetworkException}.
 */
public class ActivityTypeException extends Exception
{
	/**
	 * The Enum indicating the error codes from this exception.
	 */
	private final ErrorCode code;


	/**
	 * Constructs a new {@link ActivityTypeException} with the given code and detail message.
	 *
	 * @param code The {@link ErrorCode} enumerated value.
	 * @param message The message to associate with this {@link ActivityTypeException} Object
	 */
	public ActivityTypeException( ErrorCode code, String message )
	{
		// The code is stored as given and is not checked for null.
		super( message );
		this.code = code;
	}

	/**
	 * Constructs a new {@link ActivityTypeException} with the specified detail
	 * message and cause.  The message is enhanced with the causes class name. The
	 * super constructor with the object specified as the causeObject is called upon completion.
	 *
	 * @param message The message to associate with this {@link ActivityTypeException} Object
	 * @param causeObject    The cause that triggered the error
	 */
	public ActivityTypeException( String message, Throwable causeObject )
	{
		// Every constructor without an explicit code stores UNKNOWN, so getCode() never reflects
		// the cause.
		super( buildMessage( message, causeObject ), causeObject );
		this.code = ErrorCode.UNKNOWN;
	}

	/**
	 * Constructs a new {@link ActivityTypeException} with the specified detail
	 * message and cause.  The message is enhanced with the causes class name. The
	 * super constructor with the object specified as the causeObject is called upon completion.
	 *
	 * @param message The message to associate with this {@link ActivityTypeException} Object
	 * @param causeObject    The cause that triggered the error
	 */
	public ActivityTypeException( ErrorCode code, String message, Throwable causeObject )
	{
		super( buildMessage( message, causeObject ), causeObject );
		this.code = code;
	}

	/**
	 * Constructs a new {@link ActivityTypeException}.
	 */
	public ActivityTypeException()
	{
		// The message is the code's constant name, "UNKNOWN", with no cause suffix.
		super( ActivityTypeException.ErrorCode.UNKNOWN.toString() );
		this.code = ErrorCode.UNKNOWN;
	}

	/**
	 * Constructs a new {@link ActivityTypeException} with the specified detail
	 * message.
	 *
	 * @param message The message to associate with this {@link ActivityTypeException} Object
	 */
	public ActivityTypeException( String message )
	{
		super( message );
		this.code = ErrorCode.UNKNOWN;
	}

	/**
	 * Constructs a new {@link ActivityTypeException} with the given code.
	 *
	 * @param code The {@link ErrorCode} enumerated value.
	 */
	public ActivityTypeException( ErrorCode code )
	{
		super( code.toString() );
		this.code = code;
	}

	/**
	 * Constructs a new {@link ActivityTypeException} with the specified detail
	 * message and cause.  The message is enhanced with the causes class name. The
	 * super constructor with the object specified as the causeObject is called upon completion.
	 *
	 * @param code The error code.
	 * @param causeObject The cause object from which a description is derived.
	 */
	public ActivityTypeException( ErrorCode code, Throwable causeObject )
	{
		// The message starts with the code's constant name, for example "NOT_FOUND caused by
		// IOException".
		super( buildMessage( code.toString(), causeObject ), causeObject );
		this.code = code;
	}

	/**
	 * Constructs a new {@link ActivityTypeException} with the specified detail
	 * message and cause.  The message is enhanced with the causes class name. The
	 * super constructor with the object specified as the causeObject is called upon completion.
	 *
	 * @param causeObject    The cause that triggered the error
	 */
	public ActivityTypeException( Throwable causeObject )
	{
		super( buildMessage( ErrorCode.UNKNOWN.toString(), causeObject ), causeObject );
		this.code = ErrorCode.UNKNOWN;
	}

	/**
	 * Provides a detail message for this object.  The message is a formatted string with the given cause object object
	 * as context.
	 *
	 * @param message The message to associate with this {@link ActivityTypeException} Object
	 * @param cause    The cause that triggered the error
	 *
	 * @return	The message that was generated.
	 */
	public static String buildMessage( String message, Throwable cause )
	{
		final StringBuilder stringBuilder = new StringBuilder();

		// A null message becomes the text "null", so the builder always starts with some text.
		stringBuilder.append( ( message != null ) ? message : "null" );
		if( cause != null )
		{
			// Walks the whole cause chain and appends one simple class name per link. For example,
			// "X" with an IOException wrapping a SocketTimeoutException gives "X caused by
			// IOException caused by SocketTimeoutException".
			while( cause != null )
			{
				stringBuilder.append( " caused by " );
				stringBuilder.append( cause.getClass().getSimpleName() );

				cause = cause.getCause();
			}
		}
		else
		{
			// Even without a cause, the message ends in a "caused by" part.
			stringBuilder.append( " caused by null" );
		}

		return stringBuilder.toString();
	}


	/**
	 * Provides a mechanism to get the proper SDK standard exception from a throwable that may be
	 * from an underlying service layer.
	 *
	 * This method will inspect the cause and attempt to return the proper typed SDK state exception.
	 *
	 * @param e    The cause that triggered the error
	 *
	 * @return The SDK typed exception
	 *
	 */
	public static ActivityTypeException fromThrowable( Throwable e )
	{
		ActivityTypeException result;

		// An already typed exception is returned unchanged, keeping its code and message.
		if( e instanceof ActivityTypeException )
		{
			return (ActivityTypeException) e;
		}
		else if( e instanceof WrappedException )
		{
			// A WrappedException is never returned as the cause itself. Its cause is mapped, and
			// only a cause-less wrapper is wrapped with UNKNOWN.
			if( e.getCause() != null )
			{
				// might be a valid one in the underlying cause stack
				result = fromThrowable( e.getCause() );
			}
			else
			{
				result = new ActivityTypeException( e );
			}

			return result;
		}
		else if( e instanceof SocketTimeoutException )
		{
			// SocketTimeoutException extends InterruptedIOException and both extend IOException.
			// This test must therefore precede the cancel test, and that test must precede the
			// generic IOException test. Otherwise timeouts would be reported as CLIENT_CANCELED.
			result = new SyncNetworkException( ActivityTypeException.ErrorCode.TRANSIT_ERROR, e );
		}
		else if( e instanceof InterruptedIOException || e instanceof InterruptedException )
		{
			result = new SyncNetworkException( ActivityTypeException.ErrorCode.CLIENT_CANCELED, e );
		}
		else if( e instanceof IOException )
		{
			result = new SyncNetworkException( ActivityTypeException.ErrorCode.TRANSIT_ERROR, e );
		}
		else if( e instanceof NetworkOnMainThreadException )
		{
			// NetworkOnMainThreadException is a RuntimeException, so none of the IOException tests
			// above catch it.
			result = new ActivityTypeException( ActivityTypeException.ErrorCode.CLIENT_ERROR, "Must not call on main thread.", e );
		}
		else
		{
			// might be a valid one in the underlying cause stack
			if( e.getCause() != null )
			{
				// An unrecognised throwable is skipped in favour of its cause. The first
				// recognised link going down decides the result. If no link matches, the innermost
				// throwable is wrapped rather than e.
				result = fromThrowable( e.getCause() );
			}
			else
			{
				result = new ActivityTypeException( e );
			}
		}

		return result;
	}

	/**
	 * Get the typed error code for this exception
	 *
	 * @return    The error code.
	 *
	 */
	public final ErrorCode getCode()
	{
		return code;
	}


	/**
	 * Constructors without a message use these constant names as message text, so renaming a
	 * constant changes existing messages.
	 */
	public static enum ErrorCode
	{
		/**  Unknown.  */
		UNKNOWN,
		/**  Network Error  */
		NETWORK,
		/**  Client Error.  */
		CLIENT_ERROR,
		/**  Bad Request.  */
		BAD_REQUEST,
		/**  Conflict.  */
		CONFLICT,
		/**  Not Found.  */
		NOT_FOUND,
		/**  Forbidden.  */
		FORBIDDEN,
		/**  Caller is not authenticated.  */
		NOT_AUTHENTICATED,
		/**  Server Error.  */
		SERVER_ERROR,
		/**  SSl or transport error.  */
		TRANSIT_ERROR,
		/**  The network is not connected.  */
		NOT_CONNECTED,
		/**  The feature is not enabled.  */
		FEATURE_NOT_ENABLED,
		/**  The request was canceled by the client.  */
		CLIENT_CANCELED,
		/**  The feature requires the latest version of Google Play Services.  */
		REQUEST_REQUIRED_LATEST_GOOGLE_PLAY
	}
}
