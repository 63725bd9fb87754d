/*
 * Stand-in for the library whose start-up entry the app calls as IconResolver.initialize(applicationContext), which
 * neither this tree nor a registry holds (the tree's other IconResolver calls belong to other renamed classes under
 * the same name): nothing else of it is called, so it only keeps the application context it is given.
 */
package unnamed

import android.content.Context

object IconResolver {

    @Volatile
    private var context: Context? = null

    @JvmStatic
    fun initialize(context: Context) {
        this.context = context.applicationContext
    }
}
