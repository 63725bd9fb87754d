/*
 * Deferred lookup keyed by id: invoke picks one of four actions on target by type, ranging from a
 * MessageLogView call to findViewById on a ViewGroup.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;

import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView;

public final class SwitchingFunction0 implements Function0
{
	// Selects which lookup invoke() performs on target.
	public final byte type;
	public final int id;
	public final Object target;

	public SwitchingFunction0(byte type, int id, Object target)
	{
		this.type = type;
		this.target = target;
		this.id = id;
	}

	/**
	 * Always builds the type 1 form, whose invoke wraps the given function in a new
	 * AnimationValue.
	 */
	public SwitchingFunction0(Function0 function0, int id)
	{
		this.type = 1;
		this.id = id;
		this.target = function0;
	}

	@Override // kotlin.jvm.functions.Function0
	public final Object invoke()
	{
		switch(this.type)
		{
			case 0:
				return MessageLogView.o((MessageLogView) this.target, this.id);
			case 1:
				Function0 function0 = (Function0) this.target;
				return new AnimationValue(this.id, 0F, function0);
			case 2:
				return ((NodeHolder) ((Frame) this.target).holder).store.get(this.id);
			// Any type other than 0 to 2 treats target as a ViewGroup.
			default:
				return ((ViewGroup) this.target).findViewById(this.id);
		}
	}
}
