/*
 * Base listener for HTTP callbacks that shows an optional loading dialog while a request runs and
 * forwards outcomes to overridable doOn hooks. A caller invokes one of the onStartLoad overloads
 * first, which records the start time and shows the dialog. onResult or onError then call
 * onFinishLoad to dismiss it before dispatching. Registering as a lifecycle observer makes the
 * host's ON_DESTROY call cancel, after which results and errors are dropped. A click on a
 * clickable dialog sets a stop flag, so a later result is dropped while errors still pass.
 */
package com.veltedex.lib.net

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject

abstract class HttpResponseListenerImpl<T> : HttpResponseListener<T>, HttpResponseObjListener<T>,
    LifecycleObserver {
    /**
     * Created once and reused by later onStartLoad calls, so the first call's isClick and tips
     * decide its title and click behaviour.
     */
    private var dialog: Dialog? = null

    private var mContext: Context? = null

    /**
     * Set by cancel and never reset, so once cancelled this instance drops every later result or
     * error.
     */
    private var hasCancelled = false

    /**
     * Reset by each onStartLoad; it only suppresses doOnResult, not the error hooks.
     */
    private var isStop = false

    /**
     * Start time in milliseconds of the last shown dialog; it stays 0 when no dialog is shown, so
     * onResult then dispatches immediately.
     */
    private var longTimesStart: Long = 0

    constructor(lifecycle: Lifecycle?) {
        try {
            // The lifecycle may be null, in which case cancel runs only on dialog cancellation or
            // a direct call.
            lifecycle?.addObserver(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Subclasses may supply another dialog here. An empty tips string falls back to the default
     * title, and a click marks the request stopped and reports the error "stop".
     */
    open fun getDialog(context: Context?, isClick: Boolean, tips: String): Dialog? {
        val viewDialog = LoadingDialogBuilder(context)
        if (isClick) {
            if (tips.isEmpty()) {
                viewDialog.title("取消")
            } else {
                viewDialog.title(tips)
            }
            viewDialog.mListener = object : LoadingDialogBuilder.Listener {
                override fun onClick() {
                    isStop = true
                    onError("stop")
                }
            }
        }
        return viewDialog.build()
    }

    fun onStartLoad(context: Context?, isShowDialog: Boolean): HttpResponseListenerImpl<T> {
        mContext = context
        isStop = false
        if (isShowDialog) {
            if (dialog == null) {
                dialog = getDialog(context, false, "")
            }
            dialog?.let {
                // Cancelling the dialog cancels this listener, so its outcome is then ignored.
                it!!.setOnCancelListener {
                    cancel()
                }
                longTimesStart = System.currentTimeMillis()
                try {
                    it!!.show()
                } catch (e: Exception) {
                    // If showing fails, the dialog is dismissed and loading continues without it.
                    it!!.dismiss()
                    e.printStackTrace()
                }
            }
        }
        context?.let {
            doOnStartLoad(it, isShowDialog)
        }
        return this
    }

    /**
     * Same as the two-argument overload, but passes isClick to getDialog when the dialog is first
     * built.
     */
    fun onStartLoad(
        context: Context?,
        isShowDialog: Boolean,
        isClick: Boolean
    ): HttpResponseListenerImpl<T> {
        mContext = context
        isStop = false
        if (isShowDialog) {
            if (dialog == null) {
                dialog = getDialog(context, isClick, "")
            }
            dialog?.let {
                it!!.setOnCancelListener {
                    cancel()
                }
                longTimesStart = System.currentTimeMillis()
                try {
                    it!!.show()
                } catch (e: Exception) {
                    it!!.dismiss()
                    e.printStackTrace()
                }
            }
        }
        context?.let {
            doOnStartLoad(it, isShowDialog)
        }
        return this
    }

    /**
     * Also passes tips as the title of a clickable dialog when it is first built.
     */
    fun onStartLoad(
        context: Context?,
        isShowDialog: Boolean,
        isClick: Boolean,
        tips: String
    ): HttpResponseListenerImpl<T> {
        mContext = context
        isStop = false
        if (isShowDialog) {
            if (dialog == null) {
                dialog = getDialog(context, isClick, tips)
            }
            dialog?.let {
                it!!.setOnCancelListener {
                    cancel()
                }
                longTimesStart = System.currentTimeMillis()
                try {
                    it!!.show()
                } catch (e: Exception) {
                    it!!.dismiss()
                    e.printStackTrace()
                }
            }
        }
        if (context != null) {
            doOnStartLoad(context, isShowDialog)
        }
        return this
    }

    open fun doOnStartLoad(context: Context, isShowDialog: Boolean) {

    }

    fun onFinishLoad() {
        if (dialog?.isShowing == true) {
            try {
                // A failing cast here is caught, which leaves the dialog showing.
                val baseContext = (dialog?.context as ContextWrapper).baseContext
                if (baseContext is Activity) {
                    // Only dismiss while the hosting activity is still alive
                    if (!baseContext.isFinishing && !baseContext.isDestroyed) {
                        dialog?.dismiss()
                    }
                } else {
                    dialog?.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mContext?.let {
            mContext = null
        }
        doOnFinishLoad()
    }

    open fun doOnFinishLoad() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun cancel() {
        LogUtils.d("cancel()")
        hasCancelled = true
        onCancel()
    }

    open fun onCancel() {

    }

    final override fun onResult(responseData: ResponseData<T>) {
        // Compares whole seconds, so a start at 10.9 s and a result at 11.2 s count as 1 s apart.
        // The result is then delayed 360 ms, keeping the dialog visible briefly.
        if ((System.currentTimeMillis() / 1000) - (longTimesStart / 1000) < 2) {
            Handler().postDelayed({
                onFinishLoad()
                if (hasCancelled) {
                    return@postDelayed
                }
                if (isStop.not()) {
                    doOnResult(responseData)
                }
            }, 360)
        } else {
            onFinishLoad()
            if (hasCancelled) {
                return
            }
            if (isStop.not()) {
                doOnResult(responseData)
            }
        }
    }

    /**
     * Dismisses the dialog before checking cancellation, so it closes even when the error is
     * dropped.
     */
    final override fun onError(msg: String) {
        onFinishLoad()
        if (hasCancelled) {
            return
        }
        doOnError(msg)
    }

    final override fun onError(msg: JsonObject) {
        onFinishLoad()
        if (hasCancelled) {
            return
        }

        doOnError(msg)
    }

    open fun doOnResult(responseData: ResponseData<T>) {

    }

    open fun doOnError(msg: String) {

    }

    open fun doOnError(msg: JsonObject) {

    }



}
