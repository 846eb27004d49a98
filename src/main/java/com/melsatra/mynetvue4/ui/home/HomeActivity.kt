package com.melsatra.mynetvue4.ui.home

import com.melsatra.mynetvue4.ui.home.renviza.HomeActivityRenviZaImpl

/**
 * The home screen this app starts: the Renviza tabs (devices, discovery, services, profile).
 * HomeActivityBase's launchers all open this class.
 */
class HomeActivity : HomeActivityRenviZaImpl()
