/*
 * Builds the passcode entry screen: it inflates and checks the layout, binds it, then wires the
 * input field, the dot row and the back button before creating the view model. If a non-blank
 * passcode is already stored, the toolbar is hidden and the message cleared. Typed text goes to a
 * PasscodeTextWatcher. Results from the view model's two observed streams are handed to the
 * PasscodeObserverFactory and DispatchFunction handlers, each given this activity.
 */
package com.fenbevik.roulette.views.activities.settings

import com.fenbevik.roulette.R
import analytics.PreferenceStore
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.BaseActivity
import callbacks.BackPressCallback
import callbacks.PasscodeTextWatcher
import com.fenbevik.roulette.views.customs.ToolbarSettingCustom
import androidx.viewbinding.ViewBindings
import com.fenbevik.roulette.databinding.ActivityPasscodeBinding
import app.passcode.DispatchFunction
import app.passcode.PasscodeObserverFactory
import ui.ViewUtils
import roulette.viewmodel.PasscodeViewModel

class PasscodeActivity : BaseActivity() {

    /**
     * Assigned only after the stored-passcode check in onCreate; the safe calls below skip
     * observing while it is null.
     */
    var viewModel: PasscodeViewModel? = null

    /**
     * Set by bind in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityPasscodeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // レイアウトを展開し、必須ビューが見つからなければ例外を投げる
        val view = layoutInflater.inflate(R.layout.activity_passcode, null, false)
        // Each lookup fails fast, naming the resource of the first missing ID in this order,
        // before any binding happens.
        val passcodeInput = ViewBindings.findChildViewById<View>(view, R.id.edt_passcode) as EditText?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.edt_passcode))
        val passcodeLayout = ViewBindings.findChildViewById<View>(view, R.id.ll_dot_passcodes) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ll_dot_passcodes))
        val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as ToolbarSettingCustom?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar))
        val infoText = ViewBindings.findChildViewById<View>(view, R.id.tv_message) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_message))
        val textView = ViewBindings.findChildViewById<View>(view, R.id.tv_title) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_title))
        // The cast requires the layout's root to be a ConstraintLayout, otherwise it throws
        // ClassCastException.
        val root = view as ConstraintLayout
        binding = ActivityPasscodeBinding.bind(root)
        setContentView(root)

        // 端末の「戻る」ボタンを制御
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this))

        // 保存されているパスコードを取得し、存在すれば非表示にする
        val prefs = PreferenceStore.factory.get(this).prefs
        // A missing key yields the empty default, so the toolbar stays visible. If prefs is null
        // the whole block is skipped. For example, "1234" hides it, while "   " does not.
        prefs?.getString("KEY_PASSCODE_SETTING", "")?.let { passcode ->
            if (!passcode.isBlank()) {
                binding.toolbar.visibility = View.GONE
                binding.tvMessage.text = ""
            }
        }
        // ViewModel初期化
        viewModel = PasscodeViewModel(application)

        // The same zero value is passed for both inset arguments.
        ViewUtils.applyInsets(binding.root, DEFAULT_VALUE, DEFAULT_VALUE)
        binding.llDotPasscodes.setOnClickListener(this)

        // パスコード入力ボックスにてTextWatcherをセットし、textChange時の動きを制御する
        binding.edtPasscode.addTextChangedListener(PasscodeTextWatcher(this))
        // The field takes focus before showSoftInput, since the implicit request targets this
        // view.
        binding.edtPasscode.requestFocus()
        // キーボードを自動的に開く
        val imm = binding.edtPasscode.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.edtPasscode, InputMethodManager.SHOW_IMPLICIT)
        // ViewModelの結果を監視
        viewModel?.setPasscodeResult?.observe(this, PasscodeObserverFactory(this, 3))
        // Built once and then invoked for every emitted verify result.
        val verifyDispatch = DispatchFunction(this, 2)
        viewModel?.verifyResult?.observe(this) { verifyDispatch(it) }
    }

    /**
     * Only the dot row is handled; clicks on it return focus and the keyboard to the hidden input
     * field.
     */
    override fun onViewSingleClickListener(view: View?) {
        when {
            view == binding.llDotPasscodes -> {
                // キーボードを自動的に開く
                binding.edtPasscode.requestFocus()
                val imm = binding.edtPasscode.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.edtPasscode, InputMethodManager.SHOW_IMPLICIT)
                return
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
