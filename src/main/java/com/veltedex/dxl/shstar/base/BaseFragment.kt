/*
 * Base fragment that, in onCreateView, inflates getContentLayoutId into binding, hands the root to
 * initView and returns it. It applies the status bar text colour from setStatusBarLightMode at
 * that point and again in onStart.
 */
package com.veltedex.dxl.shstar.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.BarUtils

/**
 *代码描述: 框架中所有Fragment基类
 */
abstract class BaseFragment<T : ViewDataBinding> : Fragment() {
    /**
     * JvmName keeps this getter apart from getBinding on the JVM; the value is null before
     * onCreateView runs.
     */
    @get:JvmName("binding")
    protected var binding: T? = null

    fun getBinding(): T? = binding
    /**
     * 获取布局ID
     *
     * @return 布局文件ID
     */
    abstract fun getContentLayoutId(): Int

    abstract fun showPage()

    /**
     * 设置状态栏文字颜色是否为深色（true 深色， false 浅色）
     */
    abstract fun setStatusBarLightMode():Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 刷新沉浸式状态栏
        refreshStatusBar()
        // 绑定布局
        binding =
            DataBindingUtil.inflate(inflater, getContentLayoutId(), container, false)
        // 初始化界面
        initView(binding?.root)
        return binding?.root
    }

    /**
     * Reapplied on every start so that returning to this fragment restores its own status bar
     * mode.
     */
    override fun onStart() {
        super.onStart()
        refreshStatusBar()
    }

    /**
     * 初始化完成时的处理
     *
     * @param root 视图根部
     */
    abstract fun initView(root: View?)


    /**
     * 刷新沉浸式状态栏配置
     */
    protected fun refreshStatusBar() {
        // Returns without change while the fragment has no activity, since there is no window to
        // style.
        val a = activity ?: return
        BarUtils.setStatusBarLightMode(a.window, setStatusBarLightMode())
    }

}
