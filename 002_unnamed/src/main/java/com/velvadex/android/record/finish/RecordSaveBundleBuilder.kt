package com.velvadex.android.record.finish

import android.os.Bundle

abstract class RecordSaveBundleBuilder {

    companion object {

        /**
         * Builds an activity args bundle.
         *
         * @param recordSaveFlow the save flow to use
         * @return the build args bundle
         */
        @JvmStatic
        fun createArgs(recordSaveFlow: RecordSaveFlow): Bundle {
            val bundle = Bundle()
            // Stored as Serializable, so the receiver must read it back under the same
            // "record_save_flow" key and cast to RecordSaveFlow.
            bundle.putSerializable("record_save_flow", recordSaveFlow)
            return bundle
        }

        /**
         * Builds an activity args bundle.
         *
         * @param externalCallbackName       the external callback name
         * @param externalCallbackUrl the url to callback to if using callback
         * @return the build args bundle
         */
        fun createArgs(externalCallbackName: String, externalCallbackUrl: String): Bundle {
            val bundle = Bundle()
            // "externalName" is shared with the boolean-result overload; a receiver tells the two
            // apart by which second key is present.
            bundle.putString("externalName", externalCallbackName)
            bundle.putString("externalCallbackUrl", externalCallbackUrl)
            return bundle
        }

        /**
         * Builds an activity args bundle.
         *
         * @param externalCallbackName       the external callback name
         * @param externalActivityResult the result to callback to caller with
         * @return the build args bundle
         */
        fun createArgs(externalCallbackName: String, externalActivityResult: Boolean): Bundle {
            // Capacity 2 matches the two entries put below; the bundle still grows if more are
            // added.
            val bundle = Bundle(2)
            bundle.putString("externalName", externalCallbackName)
            bundle.putBoolean("externalActivityResult", externalActivityResult)
            return bundle
        }

        /**
         * Builds an activity args bundle.
         *
         * @return the build args bundle
         */
        fun createArgs(): Bundle {
            // An empty bundle means no save flow or external callback was requested.
            return Bundle()
        }

    }

}
