/*
 * Limits the budget field to one decimal point and one digit after it. After each change it checks
 * the text, and when a rule is broken it shows a toast and trims the last character. Only
 * onTextChanged does any work.
 */
package com.talvomex.www.hd.Activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.talvomex.www.hd.Help.AppUtils;

class BudgetTextWatcher implements TextWatcher {

	final Parity parity;

	BudgetTextWatcher(Parity parity) {
		this.parity = parity;
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (parity.budgetInput.getText().toString().indexOf(".") >= 0) {
			// Searches for a second '.' after the first one. For "12.5." the second point is found
			// at index 4, so the trailing point is removed.
			if (parity.budgetInput.getText().toString()
					.indexOf(".", parity.budgetInput.getText().toString()
							.indexOf(".") + 1) > 0) {
				AppUtils.showToast(parity, "已经输入\".\"不能重复输入");
				// Drops the last character, which handles input typed at the end. setText fires
				// this watcher again on the shortened text.
				parity.budgetInput.setText(parity.budgetInput.getText()
						.toString()
						.substring(
								0,
								parity.budgetInput.getText().toString().length() - 1));
				// Puts the cursor back at the end after setText replaces the text.
				parity.budgetInput.setSelection(parity.budgetInput.getText()
						.toString().length());
			}
			// Length minus the point's index is one plus the number of decimals, so 3 means two
			// decimals. For "12.34", 5 - 2 = 3, and the text is trimmed to "12.3".
			if ((parity.budgetInput.getText().toString().length() - parity.budgetInput
					.getText().toString().indexOf(".")) >= 3) {
				AppUtils.showToast(parity, "只能有一位小数");
				parity.budgetInput.setText(parity.budgetInput.getText()
						.toString()
						.substring(
								0,
								parity.budgetInput.getText().toString().length() - 1));
				parity.budgetInput.setSelection(parity.budgetInput.getText()
						.toString().length());
			}
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public void afterTextChanged(Editable s) {
	}

}
