/*
 * Drives a view transition by moving progress between 0 and 1 on each step call, using elapsed
 * System.nanoTime, and passing the interpolated value to the target's update. The constructor
 * registers the animator in the owner's animators list and runs a first step; reverse flips the
 * direction. On reaching either end the tags are set and the animator is added to the owner's
 * finished list. The owner's view is invalidated while motion continues.
 */
package unnamed;

import android.graphics.Rect;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public final class ViewTransitionAnimator
{
	public final int duration;
	public final AnimationTarget target;

	public final NetworkMonitor owner;
	public final AnimatorList pending;
	public final Interpolator interpolator;

	public final int startTagKey;
	public final int endTagKey;
	public final Rect bounds;

	public float progress;
	public float invDuration;
	public boolean reversing;
	public boolean keepAlive;
	public long lastNanos;

	public ViewTransitionAnimator(NetworkMonitor owner, AnimationTarget target, int direction, int duration, int mode, Interpolator interpolator, int startTagKey, int endTagKey)
	{
		this.pending = new AnimatorList();
		this.reversing = false;
		this.bounds = new Rect();
		this.keepAlive = false;

		this.owner = owner;
		this.target = target;
		this.duration = duration;
		this.lastNanos = System.nanoTime();

		// The owner's list is created lazily, so the first animator for an owner makes it.
		ArrayList<ViewTransitionAnimator> animators = (ArrayList<ViewTransitionAnimator>) this.owner.animators;
		if(animators == null)
		{
			animators = new ArrayList<>();
			this.owner.animators = animators;
		}
		animators.add(this);
		this.interpolator = interpolator;
		this.startTagKey = startTagKey;
		this.endTagKey = endTagKey;

		// mode 3 keeps the animator registered after it reaches the end
		if(mode == 3)
			this.keepAlive = true;

		// Rate in progress per millisecond: direction 200 gives 0.005, so 16 ms adds 0.08. A
		// direction of 0 gives Float.MAX_VALUE, which clamps any nonzero elapsed time straight to
		// the end.
		this.invDuration = (direction == 0) ? Float.MAX_VALUE : (1F / direction);

		this.step();
	}

	public final void step()
	{
		boolean invalidated;
		if(this.reversing)
		{
			long timeMs = System.nanoTime();
			long dt = timeMs - this.lastNanos;
			this.lastNanos = timeMs;
			this.progress -= (float) (dt * 1e-06) * this.invDuration;
			if(this.progress < 0F)
			{
				this.progress = 0F;
			}
			float interpolated = (this.interpolator != null) ? this.interpolator.getInterpolation(this.progress) : this.progress;

			invalidated = this.target.update(interpolated, timeMs, this.pending, this.target.view);
			// At 0 the animator is always added to finished; keepAlive applies only to the forward
			// end.
			if(this.progress <= 0F)
			{
				if(this.startTagKey != -1)
					this.target.view.setTag(this.startTagKey, Long.valueOf(System.nanoTime()));

				if(this.endTagKey != -1)
					this.target.view.setTag(this.endTagKey, null);

				((ArrayList) owner.finished).add(this);
			}
			if((this.progress > 0F) || invalidated)
			{
				((AnimatedView) this.owner.view).invalidate();
			}
		}
		else
		{
			long timeNowMs = System.nanoTime();
			long dtNs = timeNowMs - this.lastNanos;
			this.lastNanos = timeNowMs;
			this.progress += (float) (dtNs * 1e-06) * this.invDuration;
			if(this.progress >= 1F)
			{
				this.progress = 1F;
			}
			float interpolated = (this.interpolator != null) ? this.interpolator.getInterpolation(this.progress) : this.progress;

			invalidated = this.target.update(interpolated, timeNowMs, this.pending, this.target.view);
			if(this.progress >= 1F)
			{
				if(this.startTagKey != -1)
					this.target.view.setTag(this.startTagKey, Long.valueOf(System.nanoTime()));

				if(this.endTagKey != -1)
					this.target.view.setTag(this.endTagKey, null);

				if(!this.keepAlive)
				{
					ArrayList<ViewTransitionAnimator> animators = (ArrayList<ViewTransitionAnimator>) this.owner.finished;
					animators.add(this);
				}
			}
			// Redrawing continues while the animator is unfinished, or once more when update
			// reports a change.
			if((this.progress < 1F) || invalidated)
			{
				((AnimatedView) this.owner.view).invalidate();
			}
		}
	}

	public final void reverse()
	{

		this.reversing = true;
		int duration = this.duration;
		// A duration of -1 keeps the current rate. Resetting lastNanos below stops time spent
		// before reverse from counting against the way back.
		if(duration != -1)
		{
			this.invDuration = (duration == 0) ? Float.MAX_VALUE : (1F / duration);
		}
		((AnimatedView) this.owner.view).invalidate();

		this.lastNanos = System.nanoTime();
	}
}
