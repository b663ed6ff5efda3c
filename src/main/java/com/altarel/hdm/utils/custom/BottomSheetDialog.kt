/*
 * A bottom-sheet dialog for choosing an amount counted in thousands. The starting value is divided
 * by 1000, changed with the minus and plus buttons or by typing, and multiplied back by 1000 when
 * the confirm button passes it to afterAmount. amountLiveData holds the current count: the buttons
 * and the text watcher write to it, and its observer writes the number back into etAmount. The
 * confirm button checks minAmount and maxAmount before calling afterAmount and dismissing.
 */
package com.altarel.hdm.utils.custom

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.altarel.hdm.R
import com.altarel.hdm.base.RepeatListener
import com.altarel.hdm.databinding.DialogEditingValueBinding
import com.altarel.hdm.utils.extensions.setSingleSetClickListener
import com.altarel.hdm.utils.extensions.showPopup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * beforeAmount and the value passed to afterAmount are full amounts, while maxAmount and minAmount
 * are in thousands and are compared with amountLiveData directly.
 */
class BottomSheetDialog(
    private val beforeAmount: Int = 0,
    private val afterAmount: (Int) -> Unit = {},
    val maxAmount: Int = 999,
    val minAmount: Int = 0
) : BottomSheetDialogFragment() {

    lateinit var binding: DialogEditingValueBinding
    val amountLiveData: MutableLiveData<Int> = MutableLiveData<Int>(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SheetDialog)
        // Rebuilt by the system (rotation, process restore) without the caller's callback: close.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogEditingValueBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Integer division drops the remainder, so a beforeAmount of 5500 shows as 5 and, if left
        // unchanged, confirms as 5000.
        amountLiveData.value = beforeAmount / 1000

        initLayout()
        setClickListeners()
        setEditTextWatcher()
    }

    private fun initLayout() {
        // The observer is bound to viewLifecycleOwner, so it stops with the view. Each setText
        // here re-enters the text watcher, which sees identical text and returns early.
        amountLiveData.observe(viewLifecycleOwner) {
            binding.etAmount.setText(it.toString())
        }
    }

    private fun setClickListeners() {
        // The minus button stops at 0, not at minAmount; the lower bound is checked only when
        // nextBtn is pressed.
        binding.ivMinus.setSingleSetClickListener {
            amountLiveData.value?.let {
                if (it > 0) {
                    amountLiveData.value = it - 1
                }
            }
        }
        binding.ivMinus.setOnTouchListener(
            RepeatListener(400, 100,
                View.OnClickListener {
                    amountLiveData.value?.let {
                        if (it > 0) {
                            amountLiveData.value = it - 1
                        }
                    }
                }
            )
        )
        // The plus button stops at maxAmount, but typed input is not clamped, so the value can
        // still go above it.
        binding.ivPlus.setSingleSetClickListener {
            amountLiveData.value?.let {
                if (it < maxAmount) {
                    amountLiveData.value = it + 1
                }
            }
        }
        binding.ivPlus.setOnTouchListener(
            RepeatListener(400, 100,
                View.OnClickListener {
                    amountLiveData.value?.let {
                        if (it < maxAmount) {
                            amountLiveData.value = it + 1
                        }
                    }
                }
            )
        )
        binding.cancelBtn.setSingleSetClickListener {
            dismiss()
        }
        // With maxAmount 999, typing 1500 fails both branches of the first if and reaches the
        // second, which passes 999000 and shows a toast. Typing 50 passes 50000. A value below
        // minAmount only shows the popup, and the dialog stays open.
        binding.nextBtn.setSingleSetClickListener {
            val amount = amountLiveData.value ?: 0
            if (amount < minAmount) {
                showPopup(msg = "최소 이용금액은 1000원 입니다.", hideNegative = true)
            } else if (amount <= maxAmount) {
                afterAmount.invoke(amount * 1000)
                dismiss()
            }
            if (amount > maxAmount) {
                afterAmount.invoke(maxAmount * 1000)
                Toast.makeText(requireContext(), "이용요금보다 많은 충전금을 사용하실 수 없습니다.", Toast.LENGTH_SHORT).show()
                dismiss()
            }
        }
    }

    private fun setEditTextWatcher() {
        binding.etAmount.addTextChangedListener(object : TextWatcher{
            // 텍스트를 다시 넣는 동안 재진입 방지
            private var mFormatting = false
            private var before = String()

            // Keeps the trimmed text from before the change, so afterTextChanged can tell a real
            // edit from a rewrite of the same text.
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                before = charSequence.toString().trim()
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // This branch runs when the observer's setText writes back the number already
                // shown. setText can leave the cursor at 0, so the cursor is moved to the end and
                // no reformatting happens.
                if (editable.toString().trim() == before) {
                    if (binding.etAmount.selectionStart == 0) {
                        binding.etAmount.setSelection(binding.etAmount.text.toString().length)
                    }
                    return
                }

                if (!mFormatting) {
                    mFormatting = true
                    // 숫자로 변환, 실패하면 0
                    val value = editable.toString().trim().toIntOrNull() ?: 0

                    // The text is cleared and refilled in place: "007" ends as "7", and an emptied
                    // field or digits past the Int range end as "0".
                    editable?.clear()

                    // Zero shows the bare currency suffix; any other value gets ",000" so that 7
                    // reads as 7,000.
                    if (value == 0) {
                        binding.tvAmountInWon.text = "원"
                    } else {
                        binding.tvAmountInWon.text = ",000원"
                    }

                    // 변환한 값을 다시 넣음
                    editable?.append(value.toString())

                    // Publishing the value fires the observer's setText, which the equal-text
                    // branch above handles.
                    amountLiveData.value = value
                    mFormatting = false
                }
            }

        })
    }
}
