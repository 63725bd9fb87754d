/*
 * Displays a static splash screen: onCreateView inflates splash_screen without attaching it to the
 * container and returns it, and this class binds no data to the view.
 */
package app.wear.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.viewmodel.ViewModelCreatorFactory
import com.milenex.android2.R
import android.content.Context
import androidx.fragment.app.Fragment

class SplashFragment : Fragment() {
    lateinit var viewModelFactory: ViewModelCreatorFactory
    lateinit var appContext: Context

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.splash_screen, container, false)
    }

    override fun onResume() {
        super.onResume()
    }
}
