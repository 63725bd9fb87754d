/*
 * Success listener that discards the task result and does nothing.
 */
package unnamed;

import com.huawei.hmf.tasks.OnSuccessListener;

public final class EmptySuccessListener implements OnSuccessListener
{
    @Override
    public void onSuccess (Object result) {}
}
