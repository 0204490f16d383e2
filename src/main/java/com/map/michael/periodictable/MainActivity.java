/*
 * Runs the main screen of a periodic table app, where each of 118 element cells is shown in a grid
 * with 18 group headers. onCreate assigns the ad view and toolbar, then calls bindViews, which
 * looks up every cell and label, sizes them from the screen height (portrait) or width
 * (landscape), and fills in numbers, symbols, masses and category colours. onActivityResult
 * handles three request codes: 0 re-enables the search item, 1 recolours cells for a chosen trend,
 * and 2 re-runs bindViews after settings change. A trend is drawn from three public lists that are
 * filled together: elementOrder, colors and unusedIds. The cells are either painted in a loop or
 * handed to runnables posted on a Handler, which reach the activity's public fields.
 */
package com.map.michael.periodictable;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.emoji2.text.TrendCellPainter;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import ads.SdkInitListener;

import elements.ElementComparator;
import elements.ElementData;
import elements.NumberComparator;
import elements.SymbolComparator;
import elements.ValueComparator;

import listeners.FabClickListener;
import listeners.IconClickListener;

/**
 * The main part of the periodic table application. It's a table of periodic table elements
 * arranged in the well known groups and periods.
 */

public class MainActivity extends AppCompatActivity
{
    /**
     * Holds the inflated options menu. It stays null until onCreateOptionsMenu runs.
     */
    public Menu optionsMenu;

    /**
     * Helper method to find the status bar height.
     *
     * @return Androids status bar height for the current device.
     */

    public final int getStatusBarHeight()
    {
        // Falls back to 0 when the framework has no "status_bar_height" dimen. getIdentifier
        // returns 0 for a missing resource, so the height then drops out of the portrait cell-size
        // sum.
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)  result = getResources().getDimensionPixelSize(resourceId);
        return result;
    }

    /**
     * Fills the five view arrays, then sizes and labels every cell. It reads toolbar (landscape)
     * and adView (portrait), so both must be assigned first, as onCreate does. It is also called
     * again for request code 2, and that call resets every cell to its category colour and, in
     * portrait, to its plain mass text, which clears any trend display.
     */
    public final void bindViews()
    {
        // Index i in this array and in the number, symbol and mass arrays always means atomic
        // number i + 1, so the ID order here must run elm1 to elm118 without gaps. A missing ID
        // gives a null entry, which fails later in the sizing loop.
        elementCells = new ConstraintLayout[]{(ConstraintLayout) findViewById(R.id.elm1), (ConstraintLayout) findViewById(R.id.elm2),
                (ConstraintLayout) findViewById(R
                        .id.elm3), (ConstraintLayout) findViewById(R.id.elm4),
                (ConstraintLayout) findViewById(R.id.elm5), (ConstraintLayout) findViewById(R.id.elm6), (ConstraintLayout) findViewById(R
                .id.elm7), (ConstraintLayout)
                findViewById(R.id.elm8), (ConstraintLayout) findViewById(R.id.elm9), (ConstraintLayout) findViewById(R.id.elm10),
                (ConstraintLayout) findViewById(R.id.elm11),
                (ConstraintLayout) findViewById(R.id.elm12), (ConstraintLayout) findViewById(R.id.elm13), (ConstraintLayout)
                findViewById(R.id.elm14),
                (ConstraintLayout) findViewById(R.id.elm15), (ConstraintLayout) findViewById(R.id.elm16), (ConstraintLayout)
                findViewById(R.id.elm17),
                (ConstraintLayout) findViewById(R.id.elm18), (ConstraintLayout) findViewById(R.id.elm19), (ConstraintLayout)
                findViewById(R.id.elm20),
                (ConstraintLayout) findViewById(R.id.elm21), (ConstraintLayout) findViewById(R.id.elm22), (ConstraintLayout)
                findViewById(R.id.elm23),
                (ConstraintLayout) findViewById(R.id.elm24), (ConstraintLayout) findViewById(R.id.elm25), (ConstraintLayout)
                findViewById(R.id.elm26),
                (ConstraintLayout) findViewById(R.id.elm27), (ConstraintLayout) findViewById(R.id.elm28), (ConstraintLayout)
                findViewById(R.id.elm29),
                (ConstraintLayout) findViewById(R.id.elm30), (ConstraintLayout) findViewById(R.id.elm31), (ConstraintLayout)
                findViewById(R.id.elm32),
                (ConstraintLayout) findViewById(R.id.elm33), (ConstraintLayout) findViewById(R.id.elm34), (ConstraintLayout)
                findViewById(R.id.elm35),
                (ConstraintLayout) findViewById(R.id.elm36), (ConstraintLayout) findViewById(R.id.elm37), (ConstraintLayout)
                findViewById(R.id.elm38),
                (ConstraintLayout) findViewById(R.id.elm39), (ConstraintLayout) findViewById(R.id.elm40), (ConstraintLayout)
                findViewById(R.id.elm41),
                (ConstraintLayout) findViewById(R.id.elm42), (ConstraintLayout) findViewById(R.id.elm43), (ConstraintLayout)
                findViewById(R.id.elm44),
                (ConstraintLayout) findViewById(R.id.elm45), (ConstraintLayout) findViewById(R.id.elm46), (ConstraintLayout)
                findViewById(R.id.elm47),
                (ConstraintLayout) findViewById(R.id.elm48), (ConstraintLayout) findViewById(R.id.elm49), (ConstraintLayout)
                findViewById(R.id.elm50),
                (ConstraintLayout) findViewById(R.id.elm51), (ConstraintLayout) findViewById(R.id.elm52), (ConstraintLayout)
                findViewById(R.id.elm53),
                (ConstraintLayout) findViewById(R.id.elm54), (ConstraintLayout) findViewById(R.id.elm55), (ConstraintLayout)
                findViewById(R.id.elm56),
                (ConstraintLayout) findViewById(R.id.elm57), (ConstraintLayout) findViewById(R.id.elm58), (ConstraintLayout)
                findViewById(R.id.elm59),
                (ConstraintLayout) findViewById(R.id.elm60), (ConstraintLayout) findViewById(R.id.elm61), (ConstraintLayout)
                findViewById(R.id.elm62),
                (ConstraintLayout) findViewById(R.id.elm63), (ConstraintLayout) findViewById(R.id.elm64), (ConstraintLayout)
                findViewById(R.id.elm65),
                (ConstraintLayout) findViewById(R.id.elm66), (ConstraintLayout) findViewById(R.id.elm67), (ConstraintLayout)
                findViewById(R.id.elm68),
                (ConstraintLayout) findViewById(R.id.elm69), (ConstraintLayout) findViewById(R.id.elm70), (ConstraintLayout)
                findViewById(R.id.elm71),
                (ConstraintLayout) findViewById(R.id.elm72), (ConstraintLayout) findViewById(R.id.elm73), (ConstraintLayout)
                findViewById(R.id.elm74),
                (ConstraintLayout) findViewById(R.id.elm75), (ConstraintLayout) findViewById(R.id.elm76), (ConstraintLayout)
                findViewById(R.id.elm77),
                (ConstraintLayout) findViewById(R.id.elm78), (ConstraintLayout) findViewById(R.id.elm79), (ConstraintLayout)
                findViewById(R.id.elm80),
                (ConstraintLayout) findViewById(R.id.elm81), (ConstraintLayout) findViewById(R.id.elm82), (ConstraintLayout)
                findViewById(R.id.elm83),
                (ConstraintLayout) findViewById(R.id.elm84), (ConstraintLayout) findViewById(R.id.elm85), (ConstraintLayout)
                findViewById(R.id.elm86),
                (ConstraintLayout) findViewById(R.id.elm87), (ConstraintLayout) findViewById(R.id.elm88), (ConstraintLayout)
                findViewById(R.id.elm89),
                (ConstraintLayout) findViewById(R.id.elm90), (ConstraintLayout) findViewById(R.id.elm91), (ConstraintLayout)
                findViewById(R.id.elm92),
                (ConstraintLayout) findViewById(R.id.elm93), (ConstraintLayout) findViewById(R.id.elm94), (ConstraintLayout)
                findViewById(R.id.elm95),
                (ConstraintLayout) findViewById(R.id.elm96), (ConstraintLayout) findViewById(R.id.elm97), (ConstraintLayout)
                findViewById(R.id.elm98),
                (ConstraintLayout) findViewById(R.id.elm99), (ConstraintLayout) findViewById(R.id.elm100),
                (ConstraintLayout) findViewById(R.id.elm101),
                (ConstraintLayout) findViewById(R.id.elm102), (ConstraintLayout) findViewById(R.id.elm103),
                (ConstraintLayout) findViewById(R.id.elm104),
                (ConstraintLayout) findViewById(R.id.elm105), (ConstraintLayout) findViewById(R.id.elm106),
                (ConstraintLayout) findViewById(R.id.elm107),
                (ConstraintLayout) findViewById(R.id.elm108), (ConstraintLayout) findViewById(R.id.elm109),
                (ConstraintLayout) findViewById(R.id.elm110),
                (ConstraintLayout) findViewById(R.id.elm111), (ConstraintLayout) findViewById(R.id.elm112),
                (ConstraintLayout) findViewById(R.id.elm113),
                (ConstraintLayout) findViewById(R.id.elm114), (ConstraintLayout) findViewById(R.id.elm115),
                (ConstraintLayout) findViewById(R.id.elm116),
                (ConstraintLayout) findViewById(R.id.elm117), (ConstraintLayout) findViewById(R.id.elm118)};

        // Atomic-number labels, one per cell, in the same index order as elementCells.
        numberViews = new TextView[]{(TextView) findViewById(R.id.elm_num1), (TextView) findViewById(R.id.elm_num2),
                (TextView) findViewById(R
                        .id.elm_num3), (TextView) findViewById(R.id.elm_num4),
                (TextView) findViewById(R.id.elm_num5), (TextView) findViewById(R.id.elm_num6), (TextView) findViewById(R.id.elm_num7),
                (TextView) findViewById(R.id.elm_num8),
                (TextView) findViewById(R.id.elm_num9), (TextView) findViewById(R.id.elm_num10),
                (TextView) findViewById(R.id.elm_num11), (TextView) findViewById(R.id.elm_num12),
                (TextView) findViewById(R.id.elm_num13), (TextView) findViewById(R.id.elm_num14),
                (TextView) findViewById(R.id.elm_num15),
                (TextView) findViewById(R.id.elm_num16), (TextView) findViewById(R.id.elm_num17),
                (TextView) findViewById(R.id.elm_num18),
                (TextView) findViewById(R.id.elm_num19), (TextView) findViewById(R.id.elm_num20),
                (TextView) findViewById(R.id.elm_num21),
                (TextView) findViewById(R.id.elm_num22), (TextView) findViewById(R.id.elm_num23),
                (TextView) findViewById(R.id.elm_num24),
                (TextView) findViewById(R.id.elm_num25), (TextView) findViewById(R.id.elm_num26),
                (TextView) findViewById(R.id.elm_num27),
                (TextView) findViewById(R.id.elm_num28), (TextView) findViewById(R.id.elm_num29),
                (TextView) findViewById(R.id.elm_num30),
                (TextView) findViewById(R.id.elm_num31), (TextView) findViewById(R.id.elm_num32),
                (TextView) findViewById(R.id.elm_num33),
                (TextView) findViewById(R.id.elm_num34), (TextView) findViewById(R.id.elm_num35),
                (TextView) findViewById(R.id.elm_num36),
                (TextView) findViewById(R.id.elm_num37), (TextView) findViewById(R.id.elm_num38),
                (TextView) findViewById(R.id.elm_num39),
                (TextView) findViewById(R.id.elm_num40), (TextView) findViewById(R.id.elm_num41),
                (TextView) findViewById(R.id.elm_num42),
                (TextView) findViewById(R.id.elm_num43), (TextView) findViewById(R.id.elm_num44),
                (TextView) findViewById(R.id.elm_num45),
                (TextView) findViewById(R.id.elm_num46), (TextView) findViewById(R.id.elm_num47),
                (TextView) findViewById(R.id.elm_num48),
                (TextView) findViewById(R.id.elm_num49), (TextView) findViewById(R.id.elm_num50),
                (TextView) findViewById(R.id.elm_num51),
                (TextView) findViewById(R.id.elm_num52), (TextView) findViewById(R.id.elm_num53),
                (TextView) findViewById(R.id.elm_num54),
                (TextView) findViewById(R.id.elm_num55), (TextView) findViewById(R.id.elm_num56),
                (TextView) findViewById(R.id.elm_num57),
                (TextView) findViewById(R.id.elm_num58), (TextView) findViewById(R.id.elm_num59),
                (TextView) findViewById(R.id.elm_num60),
                (TextView) findViewById(R.id.elm_num61), (TextView) findViewById(R.id.elm_num62),
                (TextView) findViewById(R.id.elm_num63),
                (TextView) findViewById(R.id.elm_num64), (TextView) findViewById(R.id.elm_num65),
                (TextView) findViewById(R.id.elm_num66),
                (TextView) findViewById(R.id.elm_num67), (TextView) findViewById(R.id.elm_num68),
                (TextView) findViewById(R.id.elm_num69),
                (TextView) findViewById(R.id.elm_num70), (TextView) findViewById(R.id.elm_num71),
                (TextView) findViewById(R.id.elm_num72),
                (TextView) findViewById(R.id.elm_num73), (TextView) findViewById(R.id.elm_num74),
                (TextView) findViewById(R.id.elm_num75),
                (TextView) findViewById(R.id.elm_num76), (TextView) findViewById(R.id.elm_num77),
                (TextView) findViewById(R.id.elm_num78),
                (TextView) findViewById(R.id.elm_num79), (TextView) findViewById(R.id.elm_num80),
                (TextView) findViewById(R.id.elm_num81),
                (TextView) findViewById(R.id.elm_num82), (TextView) findViewById(R.id.elm_num83),
                (TextView) findViewById(R.id.elm_num84),
                (TextView) findViewById(R.id.elm_num85), (TextView) findViewById(R.id.elm_num86),
                (TextView) findViewById(R.id.elm_num87),
                (TextView) findViewById(R.id.elm_num88), (TextView) findViewById(R.id.elm_num89),
                (TextView) findViewById(R.id.elm_num90),
                (TextView) findViewById(R.id.elm_num91), (TextView) findViewById(R.id.elm_num92),
                (TextView) findViewById(R.id.elm_num93),
                (TextView) findViewById(R.id.elm_num94), (TextView) findViewById(R.id.elm_num95),
                (TextView) findViewById(R.id.elm_num96),
                (TextView) findViewById(R.id.elm_num97), (TextView) findViewById(R.id.elm_num98),
                (TextView) findViewById(R.id.elm_num99),
                (TextView) findViewById(R.id.elm_num100), (TextView) findViewById(R.id.elm_num101),
                (TextView) findViewById(R.id.elm_num102),
                (TextView) findViewById(R.id.elm_num103), (TextView) findViewById(R.id.elm_num104),
                (TextView) findViewById(R.id.elm_num105),
                (TextView) findViewById(R.id.elm_num106), (TextView) findViewById(R.id.elm_num107),
                (TextView) findViewById(R.id.elm_num108),
                (TextView) findViewById(R.id.elm_num109), (TextView) findViewById(R.id.elm_num110),
                (TextView) findViewById(R.id.elm_num111),
                (TextView) findViewById(R.id.elm_num112), (TextView) findViewById(R.id.elm_num113),
                (TextView) findViewById(R.id.elm_num114),
                (TextView) findViewById(R.id.elm_num115), (TextView) findViewById(R.id.elm_num116),
                (TextView) findViewById(R.id.elm_num117),
                (TextView) findViewById(R.id.elm_num118)};

        // Symbol labels. The setup loop fills them from ElementData.symbols using the same
        // zero-based index.
        symbolViews = new TextView[]{(TextView) findViewById(R.id.elm_symbol1), (TextView) findViewById(R.id.elm_symbol2),
                (TextView) findViewById(R
                        .id.elm_symbol3), (TextView) findViewById(R.id.elm_symbol4),
                (TextView) findViewById(R.id.elm_symbol5), (TextView) findViewById(R.id.elm_symbol6), (TextView) findViewById(R.id
                .elm_symbol7),
                (TextView) findViewById(R.id.elm_symbol8),
                (TextView) findViewById(R.id.elm_symbol9), (TextView) findViewById(R.id.elm_symbol10),
                (TextView) findViewById(R.id.elm_symbol11), (TextView) findViewById(R.id.elm_symbol12),
                (TextView) findViewById(R.id.elm_symbol13), (TextView) findViewById(R.id.elm_symbol14),
                (TextView) findViewById(R.id.elm_symbol15),
                (TextView) findViewById(R.id.elm_symbol16), (TextView) findViewById(R.id.elm_symbol17),
                (TextView) findViewById(R.id.elm_symbol18),
                (TextView) findViewById(R.id.elm_symbol19), (TextView) findViewById(R.id.elm_symbol20),
                (TextView) findViewById(R.id.elm_symbol21),
                (TextView) findViewById(R.id.elm_symbol22), (TextView) findViewById(R.id.elm_symbol23),
                (TextView) findViewById(R.id.elm_symbol24),
                (TextView) findViewById(R.id.elm_symbol25), (TextView) findViewById(R.id.elm_symbol26),
                (TextView) findViewById(R.id.elm_symbol27),
                (TextView) findViewById(R.id.elm_symbol28), (TextView) findViewById(R.id.elm_symbol29),
                (TextView) findViewById(R.id.elm_symbol30),
                (TextView) findViewById(R.id.elm_symbol31), (TextView) findViewById(R.id.elm_symbol32),
                (TextView) findViewById(R.id.elm_symbol33),
                (TextView) findViewById(R.id.elm_symbol34), (TextView) findViewById(R.id.elm_symbol35),
                (TextView) findViewById(R.id.elm_symbol36),
                (TextView) findViewById(R.id.elm_symbol37), (TextView) findViewById(R.id.elm_symbol38),
                (TextView) findViewById(R.id.elm_symbol39),
                (TextView) findViewById(R.id.elm_symbol40), (TextView) findViewById(R.id.elm_symbol41),
                (TextView) findViewById(R.id.elm_symbol42),
                (TextView) findViewById(R.id.elm_symbol43), (TextView) findViewById(R.id.elm_symbol44),
                (TextView) findViewById(R.id.elm_symbol45),
                (TextView) findViewById(R.id.elm_symbol46), (TextView) findViewById(R.id.elm_symbol47),
                (TextView) findViewById(R.id.elm_symbol48),
                (TextView) findViewById(R.id.elm_symbol49), (TextView) findViewById(R.id.elm_symbol50),
                (TextView) findViewById(R.id.elm_symbol51),
                (TextView) findViewById(R.id.elm_symbol52), (TextView) findViewById(R.id.elm_symbol53),
                (TextView) findViewById(R.id.elm_symbol54),
                (TextView) findViewById(R.id.elm_symbol55), (TextView) findViewById(R.id.elm_symbol56),
                (TextView) findViewById(R.id.elm_symbol57),
                (TextView) findViewById(R.id.elm_symbol58), (TextView) findViewById(R.id.elm_symbol59),
                (TextView) findViewById(R.id.elm_symbol60),
                (TextView) findViewById(R.id.elm_symbol61), (TextView) findViewById(R.id.elm_symbol62),
                (TextView) findViewById(R.id.elm_symbol63),
                (TextView) findViewById(R.id.elm_symbol64), (TextView) findViewById(R.id.elm_symbol65),
                (TextView) findViewById(R.id.elm_symbol66),
                (TextView) findViewById(R.id.elm_symbol67), (TextView) findViewById(R.id.elm_symbol68),
                (TextView) findViewById(R.id.elm_symbol69),
                (TextView) findViewById(R.id.elm_symbol70), (TextView) findViewById(R.id.elm_symbol71),
                (TextView) findViewById(R.id.elm_symbol72),
                (TextView) findViewById(R.id.elm_symbol73), (TextView) findViewById(R.id.elm_symbol74),
                (TextView) findViewById(R.id.elm_symbol75),
                (TextView) findViewById(R.id.elm_symbol76), (TextView) findViewById(R.id.elm_symbol77),
                (TextView) findViewById(R.id.elm_symbol78),
                (TextView) findViewById(R.id.elm_symbol79), (TextView) findViewById(R.id.elm_symbol80),
                (TextView) findViewById(R.id.elm_symbol81),
                (TextView) findViewById(R.id.elm_symbol82), (TextView) findViewById(R.id.elm_symbol83),
                (TextView) findViewById(R.id.elm_symbol84),
                (TextView) findViewById(R.id.elm_symbol85), (TextView) findViewById(R.id.elm_symbol86),
                (TextView) findViewById(R.id.elm_symbol87),
                (TextView) findViewById(R.id.elm_symbol88), (TextView) findViewById(R.id.elm_symbol89),
                (TextView) findViewById(R.id.elm_symbol90),
                (TextView) findViewById(R.id.elm_symbol91), (TextView) findViewById(R.id.elm_symbol92),
                (TextView) findViewById(R.id.elm_symbol93),
                (TextView) findViewById(R.id.elm_symbol94), (TextView) findViewById(R.id.elm_symbol95),
                (TextView) findViewById(R.id.elm_symbol96),
                (TextView) findViewById(R.id.elm_symbol97), (TextView) findViewById(R.id.elm_symbol98),
                (TextView) findViewById(R.id.elm_symbol99),
                (TextView) findViewById(R.id.elm_symbol100), (TextView) findViewById(R.id.elm_symbol101),
                (TextView) findViewById(R.id.elm_symbol102),
                (TextView) findViewById(R.id.elm_symbol103), (TextView) findViewById(R.id.elm_symbol104),
                (TextView) findViewById(R.id.elm_symbol105),
                (TextView) findViewById(R.id.elm_symbol106), (TextView) findViewById(R.id.elm_symbol107),
                (TextView) findViewById(R.id.elm_symbol108),
                (TextView) findViewById(R.id.elm_symbol109), (TextView) findViewById(R.id.elm_symbol110),
                (TextView) findViewById(R.id.elm_symbol111),
                (TextView) findViewById(R.id.elm_symbol112), (TextView) findViewById(R.id.elm_symbol113),
                (TextView) findViewById(R.id.elm_symbol114),
                (TextView) findViewById(R.id.elm_symbol115), (TextView) findViewById(R.id.elm_symbol116),
                (TextView) findViewById(R.id.elm_symbol117),
                (TextView) findViewById(R.id.elm_symbol118)};

        // Mass labels. The setup loop fills them in portrait and hides them in landscape. Trend
        // results reuse them to show the trend's value for each element.
        massViews = new TextView[]{(TextView) findViewById(R.id.elm_mass1), (TextView) findViewById(R.id.elm_mass2), (TextView)
                findViewById(R
                        .id.elm_mass3), (TextView) findViewById(R.id.elm_mass4),
                (TextView) findViewById(R.id.elm_mass5), (TextView) findViewById(R.id.elm_mass6), (TextView) findViewById(R.id
                .elm_mass7), (TextView)
                findViewById(R.id.elm_mass8),
                (TextView) findViewById(R.id.elm_mass9), (TextView) findViewById(R.id.elm_mass10),
                (TextView) findViewById(R.id.elm_mass11), (TextView) findViewById(R.id.elm_mass12),
                (TextView) findViewById(R.id.elm_mass13), (TextView) findViewById(R.id.elm_mass14),
                (TextView) findViewById(R.id.elm_mass15),
                (TextView) findViewById(R.id.elm_mass16), (TextView) findViewById(R.id.elm_mass17),
                (TextView) findViewById(R.id.elm_mass18),
                (TextView) findViewById(R.id.elm_mass19), (TextView) findViewById(R.id.elm_mass20),
                (TextView) findViewById(R.id.elm_mass21),
                (TextView) findViewById(R.id.elm_mass22), (TextView) findViewById(R.id.elm_mass23),
                (TextView) findViewById(R.id.elm_mass24),
                (TextView) findViewById(R.id.elm_mass25), (TextView) findViewById(R.id.elm_mass26),
                (TextView) findViewById(R.id.elm_mass27),
                (TextView) findViewById(R.id.elm_mass28), (TextView) findViewById(R.id.elm_mass29),
                (TextView) findViewById(R.id.elm_mass30),
                (TextView) findViewById(R.id.elm_mass31), (TextView) findViewById(R.id.elm_mass32),
                (TextView) findViewById(R.id.elm_mass33),
                (TextView) findViewById(R.id.elm_mass34), (TextView) findViewById(R.id.elm_mass35),
                (TextView) findViewById(R.id.elm_mass36),
                (TextView) findViewById(R.id.elm_mass37), (TextView) findViewById(R.id.elm_mass38),
                (TextView) findViewById(R.id.elm_mass39),
                (TextView) findViewById(R.id.elm_mass40), (TextView) findViewById(R.id.elm_mass41),
                (TextView) findViewById(R.id.elm_mass42),
                (TextView) findViewById(R.id.elm_mass43), (TextView) findViewById(R.id.elm_mass44),
                (TextView) findViewById(R.id.elm_mass45),
                (TextView) findViewById(R.id.elm_mass46), (TextView) findViewById(R.id.elm_mass47),
                (TextView) findViewById(R.id.elm_mass48),
                (TextView) findViewById(R.id.elm_mass49), (TextView) findViewById(R.id.elm_mass50),
                (TextView) findViewById(R.id.elm_mass51),
                (TextView) findViewById(R.id.elm_mass52), (TextView) findViewById(R.id.elm_mass53),
                (TextView) findViewById(R.id.elm_mass54),
                (TextView) findViewById(R.id.elm_mass55), (TextView) findViewById(R.id.elm_mass56),
                (TextView) findViewById(R.id.elm_mass57),
                (TextView) findViewById(R.id.elm_mass58), (TextView) findViewById(R.id.elm_mass59),
                (TextView) findViewById(R.id.elm_mass60),
                (TextView) findViewById(R.id.elm_mass61), (TextView) findViewById(R.id.elm_mass62),
                (TextView) findViewById(R.id.elm_mass63),
                (TextView) findViewById(R.id.elm_mass64), (TextView) findViewById(R.id.elm_mass65),
                (TextView) findViewById(R.id.elm_mass66),
                (TextView) findViewById(R.id.elm_mass67), (TextView) findViewById(R.id.elm_mass68),
                (TextView) findViewById(R.id.elm_mass69),
                (TextView) findViewById(R.id.elm_mass70), (TextView) findViewById(R.id.elm_mass71),
                (TextView) findViewById(R.id.elm_mass72),
                (TextView) findViewById(R.id.elm_mass73), (TextView) findViewById(R.id.elm_mass74),
                (TextView) findViewById(R.id.elm_mass75),
                (TextView) findViewById(R.id.elm_mass76), (TextView) findViewById(R.id.elm_mass77),
                (TextView) findViewById(R.id.elm_mass78),
                (TextView) findViewById(R.id.elm_mass79), (TextView) findViewById(R.id.elm_mass80),
                (TextView) findViewById(R.id.elm_mass81),
                (TextView) findViewById(R.id.elm_mass82), (TextView) findViewById(R.id.elm_mass83),
                (TextView) findViewById(R.id.elm_mass84),
                (TextView) findViewById(R.id.elm_mass85), (TextView) findViewById(R.id.elm_mass86),
                (TextView) findViewById(R.id.elm_mass87),
                (TextView) findViewById(R.id.elm_mass88), (TextView) findViewById(R.id.elm_mass89),
                (TextView) findViewById(R.id.elm_mass90),
                (TextView) findViewById(R.id.elm_mass91), (TextView) findViewById(R.id.elm_mass92),
                (TextView) findViewById(R.id.elm_mass93),
                (TextView) findViewById(R.id.elm_mass94), (TextView) findViewById(R.id.elm_mass95),
                (TextView) findViewById(R.id.elm_mass96),
                (TextView) findViewById(R.id.elm_mass97), (TextView) findViewById(R.id.elm_mass98),
                (TextView) findViewById(R.id.elm_mass99),
                (TextView) findViewById(R.id.elm_mass100), (TextView) findViewById(R.id.elm_mass101),
                (TextView) findViewById(R.id.elm_mass102),
                (TextView) findViewById(R.id.elm_mass103), (TextView) findViewById(R.id.elm_mass104),
                (TextView) findViewById(R.id.elm_mass105),
                (TextView) findViewById(R.id.elm_mass106), (TextView) findViewById(R.id.elm_mass107),
                (TextView) findViewById(R.id.elm_mass108),
                (TextView) findViewById(R.id.elm_mass109), (TextView) findViewById(R.id.elm_mass110),
                (TextView) findViewById(R.id.elm_mass111),
                (TextView) findViewById(R.id.elm_mass112), (TextView) findViewById(R.id.elm_mass113),
                (TextView) findViewById(R.id.elm_mass114),
                (TextView) findViewById(R.id.elm_mass115), (TextView) findViewById(R.id.elm_mass116),
                (TextView) findViewById(R.id.elm_mass117),
                (TextView) findViewById(R.id.elm_mass118)};

        // The 18 group-header labels. The setup loop sizes them only while i is below
        // groupViews.length, so just the first 18 passes touch them.
        groupViews = new TextView[]{(TextView) findViewById(R.id.group1), (TextView) findViewById(R.id.group2), (TextView)
                findViewById(R.id.group3),
                (TextView) findViewById(R.id.group4), (TextView) findViewById(R.id.group5), (TextView) findViewById(R.id.group6),
                (TextView) findViewById(R.id.group7), (TextView) findViewById(R.id.group8), (TextView) findViewById(R.id.group9),
                (TextView) findViewById(R.id.group10),
                (TextView) findViewById(R.id.group11), (TextView) findViewById(R.id.group12), (TextView) findViewById(R.id.group13),
                (TextView) findViewById(R.id.group14), (TextView) findViewById(R.id.group15), (TextView) findViewById(R.id.group16),
                (TextView) findViewById(R.id.group17), (TextView) findViewById(R.id.group18)};

        // Orientation decides the sizing basis: portrait fits ten cell heights into the screen
        // height, and landscape fits 18 cell widths into the screen width.
        final boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        int abSize;
        final TypedValue tv = new TypedValue();
        // abSize is the theme's action bar height in pixels, or 0 if the theme does not define
        // actionBarSize. Half of it is used as the height of the group-header row.
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
            abSize = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        else abSize = 0;

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        if (!portrait) {
            // With "land_tool" true (the default), the toolbar is hidden in landscape to give the
            // table more room. This is read again on each bindViews call, so a settings change
            // takes effect through request code 2.
            toolbar.setVisibility(sharedPreferences.getBoolean("land_tool", true) ? View.GONE : View.VISIBLE);
        }

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // The display's full pixel size is read here. Both branches below divide it into cells.
        display.getMetrics(metrics);

        // Text sizes and padding are scaled relative to a reference cell size
        final float referenceScale = 57.42857f;
        // Square cell side in pixels. Worked portrait example: h = 1920, status bar 63 and abSize
        // 147 give gridBlock 73.5 and tablesHeight 1920 − 283.5 = 1636.5; divided by 10 that is
        // 163.65, which rounds to 164.
        int cellSize;
        if (portrait) {
            final int h = metrics.heightPixels;
            final float gridBlock = (abSize / 2.0f);

            final float tablesHeight = (h - (getStatusBarHeight() + abSize + gridBlock));

            final float elementGridBlock = tablesHeight / 10.0f;
            cellSize = Math.round(elementGridBlock);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adView.getLayoutParams();
            // Lifts the ad above the bottom of the grid by two and a half cells. With cellSize 164
            // the bottom margin is (int) 410.0 = 410 px.
            layoutParams.setMargins(0, 0, 0, (int) (cellSize * 2.5));
        } else {
            final int width = metrics.widthPixels;
            // Eighteen columns span the width. For example 1920 / 18 = 106.67, which rounds to a
            // cellSize of 107.
            final float elementGridBlock = width / 18.0f;
            cellSize = Math.round(elementGridBlock);
        }
        // Each group header is one cell wide and half an action bar tall. The same params object
        // is shared by all 18 headers.
        LinearLayout.LayoutParams half_cell = new LinearLayout.LayoutParams(cellSize, abSize / 2);
        for (TextView groupView : groupViews) groupView.setLayoutParams(half_cell);
        // Converts cellSize from pixels to dp by dividing by density / 160. For example 164 px at
        // 480 dpi is 164 / 3 ≈ 54.67. Text sizes and padding below are then multiplied by scale /
        // referenceScale.
        final float scale = cellSize / ((float) getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);

        // The loop bound is fixed at 118, so every array filled above must hold at least 118
        // views.
        for (int i = 0; i < 118; i++) {
            ConstraintLayout.LayoutParams cellParams = (ConstraintLayout.LayoutParams) elementCells[i].getLayoutParams();
            cellParams.height = cellSize;
            cellParams.width = cellSize;
            // Index 69 is element 70 and index 101 is element 102. Each gets a right margin of two
            // cells after it. In landscape, element 70 also gets a top margin of one cell and
            // element 102 gets no extra margin.
            if (i == 69 && !portrait) { cellParams.setMargins(0, cellSize, cellSize * 2, 0); } else if (i == 69 || i == 101) { cellParams.setMargins(0, 0, cellSize *
                    2, 0); }
            elementCells[i].setLayoutParams(cellParams);
            // With scale 54.67 this gives round(8 × 54.67 / 57.43) = round(7.62) = 8 px on every
            // side.
            final int padding = Math.round(8.0f * scale / referenceScale);
            elementCells[i].setPadding(padding, padding, padding, padding);
            // getGroupColor expects the 1-based atomic number, so i + 1 is passed.
            elementCells[i].setBackgroundColor(ContextCompat.getColor(this, getGroupColor(i + 1)));
            numberViews[i].setText(String.valueOf(i + 1));
            symbolViews[i].setText((i < 118 && i > -1) ? ElementData.symbols[i] : "");
            if (portrait) {
                massViews[i].setText(ElementData.masses[i]);
                // setTextSize(float) takes sp units. With scale 54.67 the number text is about 9.5
                // sp and the symbol text (22 × ratio) about 20.9 sp.
                numberViews[i].setTextSize(10.0f * scale / referenceScale);
                symbolViews[i].setTextSize(22.0f * scale / referenceScale);
                massViews[i].setTextSize(10.0f * scale / referenceScale);
                if (i < groupViews.length)
                    groupViews[i].setTextSize(14.0f * scale / referenceScale);
            } else {
                // Landscape hides mass labels completely and uses larger number and symbol text
                // than portrait.
                massViews[i].setVisibility(View.GONE);
                numberViews[i].setTextSize(12.0f * scale / referenceScale);
                symbolViews[i].setTextSize(25.0f * scale / referenceScale);
                if (i < groupViews.length)
                    groupViews[i].setTextSize(18.0f * scale / referenceScale);
            }
        }
    }

    public static final int DEFAULT_VALUE = 0;

    /**
     * Atomic numbers (1-based) of the elements that take part in the current trend, sorted by the
     * trend's comparator. After sorting, position i is painted with colors.get(i), so the two
     * lists must be the same length.
     */
    public ArrayList<Integer> elementOrder = new ArrayList<>();
    /**
     * Atomic numbers with no value for the current trend. They are painted with the unused_trend
     * colour and left out of elementOrder.
     */
    public ArrayList<Integer> unusedIds = new ArrayList<>();
    /**
     * Colour ramp for the current trend. Each branch builds it with exactly as many entries as it
     * adds to elementOrder: 118, 103, 103, 107, 107 or 118.
     */
    public ArrayList<Integer> colors = new ArrayList<>();

    @Override
    public final void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // The menu item's view is looked up inside the toolbar. It may be absent, so it is
                // null-checked before its alpha is restored.
                final View searchicon = toolbar.findViewById(R.id.menu_search);

                // searchItem is only set once search has been selected, so it can still be null
                // here.
                if (searchItem != null) { searchItem.setEnabled(true); }
                if (searchicon != null) searchicon.setAlpha(1.0f);
                break;
            case 1:
                // Case 1 restores the fab as clickable and visible before any trend work runs, so
                // it comes back even when no trend was chosen.
                fab.setClickable(true);
                fab.setVisibility(View.VISIBLE);
                // No result (Back) or one without "chosenTrend" yields -1 and falls to the default
                // branch. The fab is restored above either way.
                final int trendId = data == null ? -1 : data.getIntExtra("chosenTrend", -1);
                boolean changeColor = true;
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
                // This picks a row of colorRanges, so the stored "trend_color" must parse to 0, 1
                // or 2.
                int desiredColorRange = Integer.parseInt(sharedPref.getString("trend_color", "0"));
                // Each row is {start hue, end hue, saturation, value} for buildColorRamp. Row 0
                // runs 60 down to 0 and row 1 runs 120 down to 0, both through yellow and red. Row
                // 2 runs from 210 up to 270.
                final float[][] colorRanges = {{60, 0, 0.65f, 0.9f}, {120, 0, 0.65f, 0.9f}, {210, 270, 0.65f, 0.9f}};
                // Both lists are cleared before the switch. The -2 and default branches leave them
                // empty, so the painting step after the switch paints nothing.
                elementOrder.clear();
                unusedIds.clear();
                switch (trendId) {
                    case 0:
                        for (int i = 1; i < 119; i++) {
                            elementOrder.add(i);
                            // Case 0: all 118 elements take part and show their atomic mass. With
                            // 118 entries and row 0, the hue step is −60 / 118 ≈ −0.508, so hues
                            // run from 60 down to about 0.51; the end hue is never reached.
                            massViews[i - 1].setText("" + ElementData.atomicMasses[i - 1].doubleValue());
                        }
                        colors = buildColorRamp(colorRanges[desiredColorRange][0], colorRanges[desiredColorRange][1],
                                colorRanges[desiredColorRange][2], colorRanges[desiredColorRange][3], 118);
                        elementOrder.sort(new ValueComparator(0));
                        break;
                    case 1:
                        for (int i = 1; i < 119; i++) {
                            // Cases 1 and 2 use elements 1 to 103 only. Elements 104 to 118 (15 of
                            // them) are marked unused and show an em dash, which leaves 103 ramp
                            // colours.
                            if (i < 104) {
                                elementOrder.add(i);
                                massViews[i - 1].setText("" + ElementData.ionizationEnergy(i));
                            } else {
                                unusedIds.add(i);
                                massViews[i - 1].setText("\u2014");
                            }
                        }
                        colors = buildColorRamp(colorRanges[desiredColorRange][0], colorRanges[desiredColorRange][1],
                                colorRanges[desiredColorRange][2], colorRanges[desiredColorRange][3], 103);
                        elementOrder.sort(new ValueComparator(1));
                        break;
                    case 2:
                        for (int i = 1; i < 119; i++) {
                            if (i < 104) {
                                elementOrder.add(i);
                                massViews[i - 1].setText("" + ElementData.electronegativities[i - 1]);
                            } else {
                                unusedIds.add(i);
                                massViews[i - 1].setText("\u2014");
                            }
                        }
                        colors = buildColorRamp(colorRanges[desiredColorRange][0], colorRanges[desiredColorRange][1],
                                colorRanges[desiredColorRange][2], colorRanges[desiredColorRange][3], 103);
                        elementOrder.sort(new SymbolComparator());
                        break;
                    case 3:
                        for (int i = 1; i < 119; i++) {
                            // Case 3 leaves out 11 elements: 105 to 112 (eight), 2, 114 and 118.
                            // That leaves 118 − 11 = 107 entries, which matches the ramp size.
                            if ((i <= 112 && i >= 105) || (i == 2) || (i == 118) || (i == 114)) {
                                unusedIds.add(i);
                                massViews[i - 1].setText("\u2014");
                            } else {
                                elementOrder.add(i);
                                massViews[i - 1].setText("" + ElementData.meltingPoint(i));
                            }
                        }
                        colors = buildColorRamp(colorRanges[desiredColorRange][0], colorRanges[desiredColorRange][1],
                                colorRanges[desiredColorRange][2], colorRanges[desiredColorRange][3], 107);
                        elementOrder.sort(new ElementComparator(1));
                        break;
                    case 4:
                        for (int i = 1; i < 119; i++) {
                            // Case 4 leaves out 105 to 111 (seven) and 100 to 103 (four), again 11
                            // elements, so 107 take part.
                            if ((i <= 111 && i >= 105) || (i <= 103 && i >= 100)) {
                                unusedIds.add(i);
                                massViews[i - 1].setText("\u2014");
                            } else {
                                elementOrder.add(i);
                                massViews[i - 1].setText("" + ElementData.boilingPoint(i));
                            }
                        }
                        colors = buildColorRamp(colorRanges[desiredColorRange][0], colorRanges[desiredColorRange][1],
                                colorRanges[desiredColorRange][2], colorRanges[desiredColorRange][3], 107);
                        elementOrder.sort(new NumberComparator());
                        break;
                    case 5:
                        for (int i = 1; i < 119; i++) {
                            elementOrder.add(i);
                            // A discovery year of 0 is shown as "Ancient" instead of the number.
                            massViews[i - 1]
                                    .setText(ElementData.discoveryYear(i) == 0 ? "Ancient" : "" + ElementData.discoveryYear(i));
                        }

                        colors = buildColorRamp(colorRanges[desiredColorRange][0], colorRanges[desiredColorRange][1],
                                colorRanges[desiredColorRange][2], colorRanges[desiredColorRange][3], 118);
                        elementOrder.sort(new ElementComparator(0));
                        break;
                    case -2:
                        // Case -2 restores the category colour and the formatted mass text for
                        // every cell without building a ramp. changeColor stays true, but
                        // elementOrder and unusedIds are empty, so the painting below does
                        // nothing.
                        for (int i = 0; i < 118; i++) {
                            elementCells[i].setBackgroundColor(ContextCompat.getColor(this,
                                    getGroupColor(i + 1)));
                            // With "format" true the mass text is shown as returned. Otherwise
                            // every square bracket and parenthesis character is removed from it.
                            if (sharedPref.getBoolean("format", true)) { massViews[i].setText(ElementData.massText(i + 1, 6)); } else {
                                massViews[i].setText(ElementData.massText(i + 1, 6).replaceAll("[\\[\\]()]", ""));
                            }
                        }
                        break;
                    default:
                        // Unknown trend ids leave the table untouched
                        changeColor = false;
                        break;
                }
                if (changeColor) {
                    // Unused elements are painted at once, before any animated painting starts, so
                    // they never show a ramp colour.
                    for (int i = 0; i < unusedIds.size(); i++) { elementCells[unusedIds.get(i) -
                            1].setBackgroundColor(ContextCompat.getColor(this, R.color.unused_trend)); }
                    boolean animate = sharedPref.getBoolean("anim", true);
                    if (animate) {
                        // Schedules one TrendCellPainter per element, spread over about half a
                        // second. For 118 entries the delays are round(500 / 118 × i): 0, 4, 8 and
                        // so on up to 496 ms. currentPosition is a public field of this activity,
                        // which each painter receives, and it is reset to 0 before the batch is
                        // posted.
                        final Handler mainHandler = new Handler();
                        final int instances = elementOrder.size();
                        currentPosition = 0;
                        for (int i = 0; i < instances; i++) {
                            mainHandler.postDelayed(new TrendCellPainter(this, 7),
                                    Math.round(500.0f / instances * i));
                        }
                    } else {
                        // Without animation, the cell of the element at sorted position i is
                        // painted with ramp colour i straight away.
                        for (int i = 0; i < elementOrder.size(); i++) {
                            elementCells[elementOrder.get(i) - 1].setBackgroundColor
                                    (colors.get(i));
                        }
                    }
                }
                break;
            case 2:
                // Re-applies layout and preferences after the settings screen returns, such as the
                // landscape toolbar choice.
                bindViews();

                break;
            default:
                break;
        }
    }

    /**
     * Maps a 1-based atomic number to one of ten colour resources through ElementData.categories.
     * Element 1 reads categories[0]. A category value outside 0 to 9 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int getGroupColor(int elementNum) {
        int[] colorGroupIds = {R.color.flamingo, R.color.salmon, R.color.banana, R.color.lime, R.color.forest,
                R.color.fern, R.color.midnight, R.color.plum, R.color.rust, R.color.dust};
        return colorGroupIds[ElementData.categories[elementNum - 1]];
    }

    /**
     * Returns instances HSV colours with evenly stepped hue and fixed saturation and value. The
     * step is (end − start) / instances, so the last hue is start + (instances − 1) × step and
     * falls one step short of the end hue. For (210, 270, …, 103) the step is about 0.583 and hues
     * run from 210 to about 269.4. With instances 0 the loop does not run and the list is empty.
     */
    public static ArrayList buildColorRamp(float starting_hue, float ending_hue, float sat, float val, int instances) {
        float hue = starting_hue;
        final float increment = (ending_hue - starting_hue) / instances;

        ArrayList<Integer> colorList = new ArrayList<>(instances);
        for (int i = 0; i < instances; i++) {
            colorList.add(Color.HSVToColor(new float[]{hue, sat, val}));
            hue += increment;
        }
        return colorList;
    }

    public void onClick(View view) {
        // Opens the detail screen for the tapped cell. The view's tag is turned into text and
        // parsed, so it must be an integer string, or parseInt throws NumberFormatException. That
        // integer goes into the "elm" extra.
        Intent intent = new Intent(getApplicationContext(), ElementActivity.class);
        intent.putExtra("elm", Integer.parseInt("" + view.getTag()));
        startActivity(intent);
    }

    /**
     * Ad banner, assigned in onCreate before bindViews, which moves its bottom margin in portrait.
     * It is destroyed in onDestroy.
     */
    public MaxAdView adView;
    public ConstraintLayout[] elementCells;
    public TextView[] numberViews;
    public TextView[] symbolViews;
    public TextView[] massViews;
    public TextView[] groupViews;

    /**
     * The search menu item saved when search is launched. It is re-enabled when request code 0
     * returns.
     */
    public MenuItem searchItem;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // The analytics instance is obtained before the activity's own setup runs.
        FirebaseAnalytics.getInstance(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // adView and toolbar are assigned before bindViews runs below, because bindViews reads
        // both of them.
        adView = findViewById(R.id.ad);
        /** Initialize AppLovin SDK */
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        // The SDK is told to use "max" mediation before it is initialised. SdkInitListener
        // receives this activity.
        AppLovinSdk.initializeSdk(this, new SdkInitListener(this));
        getWindow().setBackgroundDrawable(null);
        toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayShowTitleEnabled(false);
        bindViews();
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor prefEditor = sharedPref.edit();
        // Stores "Trend" as false on every creation, overwriting any earlier value.
        prefEditor.putBoolean("Trend", false);
        prefEditor.apply();
        fab = findViewById(R.id.fab);
        // The fab listener gets this activity and the value 1, which matches the request code that
        // onActivityResult treats as a trend choice.
        fab.setOnClickListener(new FabClickListener(this, 1));
        final ImageView myicon = findViewById(R.id.top_left_icon);
        myicon.setOnClickListener(new IconClickListener(myicon, 2));
    }

    /**
     * Position counter reset to 0 before animated trend painters are posted. It is public so code
     * holding this activity can read and change it.
     */
    public int currentPosition;

    public Toolbar toolbar;
    public ImageButton fab;

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The menu is kept in optionsMenu. The title view then fades in from transparent while
        // widening from 80% to full width over 900 ms.
        optionsMenu = menu;
        final View name = findViewById(R.id.name);
        name.setAlpha(0);
        name.setScaleX(.8f);
        ViewPropertyAnimator animator = name.animate().alpha(1f).scaleX(1).setStartDelay(0).setDuration(900);
        // The interpolator is loaded once and shared
        if (InterpolatorHolder.fastOutSlowIn == null) {
            InterpolatorHolder.fastOutSlowIn = AnimationUtils.loadInterpolator(this, android.R.interpolator.fast_out_slow_in);
        }
        animator.setInterpolator(InterpolatorHolder.fastOutSlowIn);

        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the ad view after the activity's own teardown has run.
        adView.destroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // Settings use request code 2, so their return triggers bindViews again.
        if (id == R.id.action_settings) {
            final Intent intent = new Intent(this, PrefActivity.class);
            startActivityForResult(intent, 2);
            return true;
        }
        if (id == R.id.menu_search) {
            searchItem = item;
            // The search item is disabled while search is open. It stays disabled until request
            // code 0 comes back and re-enables it, which blocks a second launch.
            item.setEnabled(false);
            final Intent searchIntent = new Intent(this, SearchActivity.class);

            // The toolbar's search icon view is passed as the shared element under the
            // transition_search_back name, so the search screen can animate out of it.
            final Bundle options = ActivityOptions.makeSceneTransitionAnimation(this, toolbar.findViewById(R.id.menu_search),
                    getString(R.string.transition_search_back)).toBundle();
            startActivityForResult(searchIntent, 0, options);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
