package app.wear.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.milenex.android2.R
import l.i.d.m_2

class SplashFragment : m_2() {
    override fun R(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching; the container only supplies layout params, and the caller
        // attaches the returned view.
        return inflater.inflate(R.layout.splash_screen, container, false)
    }

    override fun T() {
        super.T()
    }
}
