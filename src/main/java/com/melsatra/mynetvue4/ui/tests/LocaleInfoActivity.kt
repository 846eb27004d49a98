/*
 * Shows one swipeable page per locale in the current resource configuration, listing that locale's
 * properties plus the device's Build details. The activity builds a ViewPager in code and gives it
 * an adapter. On N and later the adapter reads the configuration's locale list; before N it uses
 * the single configuration locale. Each page is a PlaceholderFragment made through newInstance,
 * which stores the Locale as an argument that onCreateView reads back before it inflates the
 * binding and fills its text views. Fields that need API 21 show "Unsupported" on older releases.
 */
package com.melsatra.mynetvue4.ui.tests

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.melsatra.android.utils.doInflate
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.databinding.ActivityLocaleBinding
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import java.util.Arrays
import java.util.Locale

class LocaleInfoActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mViewPager = ViewPager(this).apply {
            // FragmentPagerAdapter builds its fragment tags from the container's id, so the pager
            // needs a fixed id for its pages to be found again after recreation.
            id = R.id.view_pager
            // The pager becomes the whole content view, with no layout file around it.
            setContentView(this)
            adapter = SectionsPagerAdapter(supportFragmentManager)
        }
    }

    override fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser) {
    }

    /**
     * The nullable manager is forced non-null, so passing null throws when the adapter is built.
     */
    inner class SectionsPagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {

        override fun getItem(position: Int): Fragment {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Position runs from 0 to getCount minus one, so the index stays in range: with a
                // list of en_US and fr_FR there are two pages, and position 1 shows fr_FR.
                PlaceholderFragment.newInstance(this@LocaleInfoActivity.resources.configuration.locales.get(position))
            } else {
                PlaceholderFragment.newInstance(this@LocaleInfoActivity.resources.configuration.locale)
            }
        }

        /**
         * Kept equal to the locale list size so getItem never indexes past it; before N there is
         * exactly one page.
         */
        override fun getCount(): Int {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                this@LocaleInfoActivity.resources.configuration.locales.size()
            } else 1
        }
    }

    class PlaceholderFragment : Fragment() {

        fun Locale.bind(action: (Locale) -> Unit) = action(this)

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                                  savedInstanceState: Bundle?): View? {
            // Read as nullable so a null stored by newInstance gives null here; the locale fields
            // are then left as inflated and only the build text is filled.
            val locale = requireArguments().getSerializable(ARG_SECTION_NUMBER) as Locale?

            return inflater.doInflate<ActivityLocaleBinding>(R.layout.activity_locale, false, container) {
                listOf(
                        txtLocale to ("locale" to locale?.toString()),
                        txtDisplayName to ("displayName" to locale?.displayName)
                )
                // Runs only for a non-null locale; inside, property names such as country resolve
                // on the Locale itself.
                locale?.run {
                    listOf(
                            txtLocale to "locale: ${toString()}",
                            txtDisplayName to "displayName: $displayName",
                            txtCountry to "country: $country",
                            txtDisplayCountry to "displayCountry: $displayCountry",
                            txtLanguage to "language: $language",
                            txtDisplayLanguage to "displayLanguage: $displayLanguage"
                    ).let { it.forEach { it.first.text = it.second } }

                    // script, displayScript, toLanguageTag and extensionKeys exist from API 21, so
                    // older releases get the placeholder text.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        listOf(
                                txtScript to "script(5.0:21:L): ${script}",
                                txtDisplayScript to "displayScript(5.0:21:L): $displayScript",
                                txtToLanguageTag to "languageTag(5.0:21:L): ${toLanguageTag()}",
                                txtExtensionKeys to "extensionKeys(5.0:21:L): ${Arrays.toString(extensionKeys.toTypedArray())}"
                        ).let { it.forEach { it.first.text = it.second } }
                    } else listOf(
                            txtScript to "script(5.0:21:L): \"Unsupported\"",
                            txtDisplayScript to "displayScript(5.0:21:L): \"Unsupported\"",
                            txtToLanguageTag to "languageTag(5.0:21:L): \"Unsupported\"",
                            txtExtensionKeys to "extensionKeys(5.0:21:L): \"Unsupported\""
                    ).let { it.forEach { it.first.text = it.second } }

                    // getISO3Country and getISO3Language throw MissingResourceException when no
                    // three-letter code is available for the locale.
                    listOf(
                            txtVariant to "variant: $variant",
                            txtDisplayVariant to "displayVariant: $displayVariant",
                            txtIso3Country to "iso3-country: $isO3Country",
                            txtIso3Language to "iso3-language: $isO3Language"
                    ).let { it.forEach { it.first.text = it.second } }
                }
                // Filled on every page, whether or not a locale was present.
                build.text = genBuildInfo("\"Unsupported\"")
            }.root
        }

        /**
         * Returns one multi-line string of "KEY: value" lines; the "Build: " prefix shares the
         * first line, as in "Build: BRAND: google". The unsupported text replaces the three ABI
         * lists below API 21.
         */
        private fun genBuildInfo(unsupported: String) = StringBuilder("Build: ").apply {
            append(String.format("BRAND: %s\n", Build.BRAND))
            append(String.format("MANUFACTURER: %s\n", Build.MANUFACTURER))
            append(String.format("MODEL: %s\n", Build.MODEL))
            append(String.format("BOARD: %s\n", Build.BOARD))
            append(String.format("PRODUCT: %s\n", Build.PRODUCT))
            append(String.format("DEVICE: %s\n", Build.DEVICE))
            append(String.format("TYPE: %s\n", Build.TYPE))
            append(String.format("TAGS: %s\n", Build.TAGS))
            append(String.format("HARDWARE: %s\n", Build.HARDWARE))
            append(String.format("CPU_ABI: %s\n", Build.CPU_ABI))
            append(String.format("CPU_ABI2: %s\n", Build.CPU_ABI2))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Arrays.toString renders the array as a bracketed list, such as [arm64-v8a,
                // armeabi-v7a].
                append(String.format("SUPPORTED_ABIS(5.0:21:L): %s\n", Arrays.toString(Build.SUPPORTED_ABIS)))
                append(String.format("SUPPORTED_32_BIT_ABIS(5.0:21:L): %s\n", Arrays.toString(Build.SUPPORTED_32_BIT_ABIS)))
                append(String.format("SUPPORTED_64_BIT_ABIS(5.0:21:L): %s\n", Arrays.toString(Build.SUPPORTED_64_BIT_ABIS)))
            } else {
                append(String.format("SUPPORTED_ABIS(5.0:21:L): %s\n", unsupported))
                append(String.format("SUPPORTED_32_BIT_ABIS(5.0:21:L): %s\n", unsupported))
                append(String.format("SUPPORTED_64_BIT_ABIS(5.0:21:L): %s\n", unsupported))
            }
            append(String.format("FINGERPRINT: %s\n", Build.FINGERPRINT))
        }

        companion object {
            private const val ARG_SECTION_NUMBER = "section_number"

            fun newInstance(locale: Locale?): PlaceholderFragment {
                val fragment = PlaceholderFragment()
                val args = Bundle().apply {
                    // Locale is Serializable, so it fits in the Bundle and survives fragment
                    // recreation; a null locale is stored as null.
                    putSerializable(ARG_SECTION_NUMBER, locale)
                }
                // Arguments are set before the fragment is attached, so the system restores them
                // when it re-creates the page.
                fragment.arguments = args
                return fragment
            }
        }
    }
}
