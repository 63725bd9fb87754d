/*
 * A RecyclerView view holder that binds from an AppComponent; bindDefault passes the component
 * that InjectorHolder provides.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

public abstract class InjectableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    public abstract fun bind(appComponent: AppComponent)

    public fun bindDefault() {
        bind(InjectorHolder.provideComponent())
    }
}
