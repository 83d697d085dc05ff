// Stand-in for the PhonePe Intent SDK's PhonePeEnvironment.
package com.phonepe.intent.sdk.api.models

enum class PhonePeEnvironment { RELEASE }
