package com.fenbevik.roulette.views.activities.settings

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
import databinding.PasscodeBinding
import app.passcode.DispatchFunction
import app.passcode.PasscodeObserverFactory
import text.StringUtils
import utils.ViewUtils
import viewmodel.PasscodeViewModel
import views.ViewFinder

class PasscodeActivity : BaseActivity() {

    var viewModel: PasscodeViewModel? = null

    lateinit var binding: PasscodeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // レイアウトを展開し、必須ビューが見つからなければ例外を投げる
        val view = layoutInflater.inflate(2131558439, null, false)
        // Each required view is looked up and cast; a missing one fails fast with its resource
        // name instead of failing later on use.
        val passcodeInput = ViewFinder.findChildViewById(2131362079, view) as EditText?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362079))
        val passcodeLayout = ViewFinder.findChildViewById(2131362280, view) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362280))
        val toolbar = ViewFinder.findChildViewById(2131362589, view) as ToolbarSettingCustom?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362589))
        val infoText = ViewFinder.findChildViewById(2131362658, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362658))
        val textView = ViewFinder.findChildViewById(2131362662, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362662))
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        val root = view as ConstraintLayout
        binding = PasscodeBinding(root, passcodeInput, passcodeLayout, toolbar, infoText, textView)
        setContentView(root)

        // 端末の「戻る」ボタンを制御
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this))

        // 保存されているパスコードを取得し、存在すれば非表示にする
        val prefs = PreferenceStore.factory.get(this).prefs
        // With no prefs, or a blank or missing passcode, the toolbar stays visible and the info
        // text is kept. A stored passcode hides the toolbar and clears the info text.
        prefs?.getString("KEY_PASSCODE_SETTING", "")?.let { passcode ->
            if (!StringUtils.isBlank(passcode)) {
                binding.toolbar.visibility = View.GONE
                binding.infoText.text = ""
            }
        }
        // ViewModel初期化
        viewModel = PasscodeViewModel(application)

        ViewUtils.applyPadding(binding.root, DEFAULT_VALUE, DEFAULT_VALUE, 487)
        // Tapping the passcode row lets the user reopen a dismissed keyboard.
        binding.passcodeLayout.setOnClickListener(this)

        // パスコード入力ボックスにてTextWatcherをセットし、textChange時の動きを制御する
        binding.passcodeInput.addTextChangedListener(PasscodeTextWatcher(this))
        // The input needs focus before showSoftInput. SHOW_IMPLICIT is only a request, so the
        // keyboard may stay hidden.
        binding.passcodeInput.requestFocus()
        // キーボードを自動的に開く
        val imm = binding.passcodeInput.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.passcodeInput, InputMethodManager.SHOW_IMPLICIT)
        // ViewModelの結果を監視
        viewModel?.setPasscodeResult?.observe(this, PasscodeObserverFactory(this, 3))
        viewModel?.verifyResult?.observe(this, DispatchFunction(this, 2))
    }

    /**
     * Only the passcode row is handled; clicks from any other view are ignored.
     */
    override fun onViewSingleClickListener(view: View?) {
        when {
            view == binding.passcodeLayout -> {
                // キーボードを自動的に開く
                binding.passcodeInput.requestFocus()
                val imm = binding.passcodeInput.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.passcodeInput, InputMethodManager.SHOW_IMPLICIT)
                return
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
