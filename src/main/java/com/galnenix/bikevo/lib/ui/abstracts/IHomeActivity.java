/*
 * Actions a home activity exposes; the base activity and fragment call forceLogout when the
 * session expires.
 */
package com.galnenix.bikevo.lib.ui.abstracts;

import com.galnenix.bikevo.lib.ui.enums.AppMenuItems;

public interface IHomeActivity {
	void forceLogout();
	void refreshMenu();
	void showHome();
	void goToSection(AppMenuItems appMenuItem);
	void goToTestSectionByCycleId(String cycleId);
	void showAlertForBuy(int cost, boolean free);
}
