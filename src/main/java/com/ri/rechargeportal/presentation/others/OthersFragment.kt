/*
 * Shows an info screen of links and device details inside the base fragment's container.
 * onViewCreated attaches this layout, turns off pull-to-refresh, hides loading, then reads the
 * location, wires click handlers and shows the version name. Three policy entries start a web view
 * activity with a URL and a tracking label; three others go through handleRedirection. The binding
 * is the shared state: it is set in onViewCreated and cleared in onDestroyView, so every use goes
 * through a safe call.
 */
package com.ri.rechargeportal.presentation.others

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.ri.rechargeportal.R
import com.ri.rechargeportal.databinding.FragmentOthersBinding
import com.ri.rechargeportal.presentation.bank.DrawerBankDetailsActivity
import com.ri.rechargeportal.presentation.base.BaseFragment
import com.ri.rechargeportal.presentation.contact.ContactUsActivity
import com.ri.rechargeportal.presentation.deviceInfo.DeviceInfoActivity
import com.ri.rechargeportal.presentation.webview.WebViewActivity

class OthersFragment : BaseFragment() {
    private var binding: FragmentOthersBinding? = null
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout is inflated without a parent and then added to the base container by hand; if
        // baseBinding is null, the view is never attached.
        this.binding = FragmentOthersBinding.inflate(layoutInflater).apply {
            this@OthersFragment.baseBinding?.detailContainer?.addView(this.root)
        }
        baseBinding?.swipeToRefresh?.isEnabled = false
        handleLoading(false)
        // fusedLocationClient is lateinit, so it must be set before getCurrentLocation, which
        // reads it when permission is held.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        getCurrentLocation()
        initFragmentClickListener()
        initInfo()
    }

    private fun initFragmentClickListener() {
        binding?.run {
            tvTermsAndCondition.setOnClickListener {
                openWebView("TERMS_AND_CONDITION_URL", "https://www.portal.example/terms_conditions/direct", "Terms")
            }
            tvPrivacyPolicy.setOnClickListener {
                openWebView("PRIVACY_POLICY_URL", "https://www.portal.example/privacy_policy/direct", "Privacy")
            }
            tvReturnAndCancellation.setOnClickListener {
                openWebView("CANCELLATION_URL", "https://www.portal.example/refund_policy/direct", "Cancellation")
            }
        }
        binding?.tvContactUs?.setOnClickListener {
            handleRedirection(ContactUsActivity::class.java)
        }
        binding?.tvDeviceInfo?.setOnClickListener {
            handleRedirection(DeviceInfoActivity::class.java)
        }
        binding?.tvBankDetails?.setOnClickListener {
            handleRedirection(DrawerBankDetailsActivity::class.java)
        }
    }

    /**
     * urlKey becomes the name of the extra, so each policy entry stores its URL under a different
     * name, while the label always goes under TrackKey.
     */
    private fun openWebView(urlKey: String, urlValue: String, track: String) {
        val intent = Intent(requireContext(), WebViewActivity::class.java)
        intent.putExtra(urlKey, urlValue)
        intent.putExtra("TrackKey", track)
        startActivity(
            intent,
            ActivityOptionsCompat.makeCustomAnimation(
                requireContext(), R.anim.slide_in, R.anim.slide_out
            ).toBundle()
        )
    }

    private fun initInfo() {
        // Every step is a safe call, so a null context gives a null version and the text is set to
        // null; flags 0 asks for basic package info only.
        val version = context?.packageName?.let { context?.packageManager?.getPackageInfo(it, 0) }?.versionName
        binding?.tvVersion?.text = version

    }

    /**
     * Reading goes ahead if either fine or coarse permission is held; if neither is, it requests
     * both with code 1001 and returns, and the answer goes to the activity's permission callback.
     */
    private fun getCurrentLocation() {
        // Check location permissions
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Request permissions if not granted
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                1001 // Request code for location permissions
            )
            return
        }

        // Fetch last known location
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location->
                location?.let {
                    Log.d("CurrentLocation", "Latitude: ${location.latitude}, Longitude: ${location.longitude}")
                    // Latitude and longitude go on separate lines; if the view was destroyed
                    // before the task finished, binding is null and the update is skipped.
                    binding?.tvLatLan?.text = "${location.latitude}\n${location.longitude}"
                } ?: run {
                    Log.e("CurrentLocation", "Location is null")
                }
            }
            .addOnFailureListener { it->
                Log.e("CurrentLocation", "Failed to get location: ${it.localizedMessage}")
            }
    }

    override fun onDestroyView() {
        // Cleared before super, so late callbacks such as the location listener find null instead
        // of a detached view.
        binding = null
        super.onDestroyView()
    }


}
