/*
 * Gives fragments a shared base layout whose detail container subclasses fill in. It also provides
 * helpers to show a loading overlay, start activities with slide animations, show yes/no dialogs
 * and show toasts. The binding exists only between onCreateView and onDestroyView, and the view
 * helpers use safe calls, so they do nothing outside that window. preferenceHelper is created on
 * first use from requireContext, so it must not be read before the fragment is attached.
 */
package com.ri.rechargeportal.presentation.base

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import com.ri.rechargeportal.R
import com.ri.rechargeportal.databinding.ActivityBaseBinding
import com.ri.rechargeportal.datastore.PreferenceHelper

open class BaseFragment : Fragment() {

    /**
     * Null outside the view lifecycle. It is cleared in onDestroyView so the destroyed view is not
     * kept alive.
     */
    var baseBinding: ActivityBaseBinding? = null

    val preferenceHelper: PreferenceHelper by lazy { PreferenceHelper.getInstance(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        baseBinding = ActivityBaseBinding.inflate(inflater, container, false)
        return baseBinding!!.root
    }

    override fun onDestroyView() {
        baseBinding = null
        super.onDestroyView()
    }

    fun handleLoading(isLoading: Boolean = false) {
        // The pull-to-refresh spinner is always stopped here, whatever isLoading is.
        baseBinding?.swipeToRefresh?.isRefreshing = false
        baseBinding?.progressBar?.mainProgressbarContainer?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    fun handleRedirection(activity: Class<out Activity>) {
        val options = ActivityOptionsCompat.makeCustomAnimation(requireContext(), R.anim.slide_in, R.anim.slide_out)
        startActivity(Intent(requireContext(), activity), options.toBundle())
    }

    fun handleShowAlertDialog(
        title: String?,
        message: String?,
        positiveButtonClick: (() -> Unit)?,
        negativeButtonClick: (() -> Unit)? = null
    ) {
        // The dialog cannot be cancelled, so only Yes or No closes it. A null callback just
        // dismisses the dialog.
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(getString(R.string.Yes)) { _, _ -> positiveButtonClick?.invoke() }
            .setNegativeButton(getString(R.string.No)) { _, _ -> negativeButtonClick?.invoke() }
            .show()
    }

    fun handleToastResponse(message: String?) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
