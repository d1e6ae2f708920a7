/*
 * Unit tests for the helper logic on the API model classes: merging and printing opening hours,
 * Parcel round trips, parsing body-check float arrays, workout progress counts, membership texts,
 * per-country shop prices, copying sub-project settings and custom timeline names. Each test
 * builds plain model objects by setting public fields and checks the derived values, including the
 * null and empty cases. The tests run under Robolectric because they use android.os.Parcel.
 */
package de.lorletec.api.modelnoproguard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import de.lorletec.api.modelnoproguard.media.MediaContainerSimple;
import de.lorletec.api.modelnoproguard.profile.Bodycheck;
import de.lorletec.api.modelnoproguard.profile.Case;
import de.lorletec.api.modelnoproguard.profile.MembershipPlan;
import de.lorletec.api.modelnoproguard.profile.ProfileMembership;
import de.lorletec.api.modelnoproguard.project.ProjectDataModel;
import de.lorletec.api.modelnoproguard.project.SubProject;
import de.lorletec.api.modelnoproguard.project.SubProjectSettings;
import de.lorletec.api.modelnoproguard.project.TimelinesSettings;
import de.lorletec.common.images.ImageSize;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.IdentityCollection;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelRulesTest {

    /**
     * Builds one opening-hours range; either bound may be null to test how merge treats partial
     * entries.
     */
    private static OpenHours hours(String start, String stop) {
        OpenHours h = new OpenHours();
        h.start = start;
        h.stop = stop;
        return h;
    }

    @Test
    public void openHoursMergeAndText() {
        // merge takes the day, the ranges and the day group; the first and third arguments land in
        // day and dayGroup, and toString prints "start - stop".
        OpenHours one = OpenHours.merge(1, new OpenHours[]{hours("08:00", "12:00")}, 2);
        assertEquals(1, one.day);
        assertEquals(2, one.dayGroup);
        assertEquals("08:00 - 12:00", one.toString());

        // Of three ranges, the test expects only the first two in the text: "08:00 - 12:00, 14:00
        // - 20:00".
        OpenHours two = OpenHours.merge(3, new OpenHours[]{hours("08:00", "12:00"), hours("14:00", "20:00"), hours("21:00", "22:00")}, 0);
        assertEquals("08:00 - 12:00, 14:00 - 20:00", two.toString());
        Parcel parcel = Parcel.obtain();
        two.writeToParcel(parcel, 0);
        // Rewinds the parcel so the read starts at the first written byte; without it
        // createFromParcel would read past the data.
        parcel.setDataPosition(0);
        assertEquals("08:00 - 12:00, 14:00 - 20:00", OpenHours.CREATOR.createFromParcel(parcel).toString());
        parcel.recycle();

        // A range with both bounds null is skipped, so the second range becomes the only one
        // printed.
        OpenHours secondOnly = OpenHours.merge(3, new OpenHours[]{hours(null, null), hours("14:00", "20:00")}, 0);
        assertEquals("14:00 - 20:00", secondOnly.toString());

        // A range with a stop but no start, only empty ranges or no ranges at all make merge
        // return null instead of an object.
        assertNull(OpenHours.merge(1, new OpenHours[]{hours(null, "12:00")}, 0));
        assertNull(OpenHours.merge(1, new OpenHours[]{hours(null, null), hours(null, null)}, 0));
        assertNull(OpenHours.merge(1, new OpenHours[0], 0));
        // A fresh OpenHours with no ranges prints as an empty string.
        assertEquals("", new OpenHours().toString());
    }

    @Test
    public void parcelRoundTripKeepsRepeatedReference() {
        BasicTitleDescIdItem item = new BasicTitleDescIdItem();
        item._id = "id1";
        item.title = "Title";
        item.desc = "Desc";

        Parcel parcel = Parcel.obtain();
        // With one IdentityCollection shared by both writes, the second write of the same object
        // is stored as a reference to the first.
        IdentityCollection written = new IdentityCollection();
        BasicTitleDescIdItem$$Parcelable.write(item, parcel, 0, written);
        BasicTitleDescIdItem$$Parcelable.write(item, parcel, 0, written);
        // The wrapper's own writeToParcel does not share that collection, so the third record is a
        // separate full copy.
        new BasicTitleDescIdItem$$Parcelable(item).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        // Reading with one collection resolves the stored reference, so first and second must be
        // the same instance, as assertSame checks.
        IdentityCollection read = new IdentityCollection();
        BasicTitleDescIdItem first = BasicTitleDescIdItem$$Parcelable.read(parcel, read);
        BasicTitleDescIdItem second = BasicTitleDescIdItem$$Parcelable.read(parcel, read);
        BasicTitleDescIdItem third = BasicTitleDescIdItem$$Parcelable.CREATOR.createFromParcel(parcel).getParcel();
        parcel.recycle();

        assertSame(first, second);
        assertEquals("id1", first._id);
        assertEquals("Title", first.title);
        assertEquals("Desc", first.desc);
        assertEquals("Desc", third.desc);
    }

    @Test
    public void bodycheckParsesExactly63Floats() {
        String[] values = new String[63];
        Arrays.fill(values, "1.5");
        // The leading space is allowed: " 2" still parses, as 2f.
        values[62] = " 2";
        float[] parsed = Bodycheck.parseFloatArray("[" + String.join(",", values) + "]");
        assertEquals(63, parsed.length);
        assertEquals(2f, parsed[62], 0f);

        // Anything other than exactly 63 values, including the empty array, gives null.
        assertNull(Bodycheck.parseFloatArray("[1,2,3]"));
        assertNull(Bodycheck.parseFloatArray("[]"));
        values[5] = "x";
        assertNull(Bodycheck.parseFloatArray("[" + String.join(",", values) + "]"));
        // This string lacks the brackets and still holds the "x" entry; either way the result is
        // null.
        assertNull(Bodycheck.parseFloatArray(String.join(",", values)));
    }

    @Test
    public void workoutMaxWeekAndCompletedCount() {
        WorkoutModel w = new WorkoutModel();
        // With progress set but no completed list, both the max week and the completed count
        // default to 1.
        w.progress = new WorkoutProgress();
        assertEquals(1, w.getMaxWeek());
        assertEquals(1, w.getCompletedCount());

        w.progress.completed = new ArrayList<>();
        // Weeks 1, 1 and 3 give a max week of 3 and a completed count of 3.
        for (int week : new int[]{1, 1, 3}) {
            WorkoutCompleted c = new WorkoutCompleted();
            c.week = week;
            w.progress.completed.add(c);
        }
        assertEquals(3, w.getMaxWeek());
        assertEquals(3, w.getCompletedCount());
    }

    @Test
    public void membershipTexts() {
        MembershipPlan plan = new MembershipPlan();
        assertEquals("", plan.getDescriptionText());
        plan.desc = "Full";
        assertEquals("Full", plan.getDescriptionText());
        plan.descCrop = "Short";
        // With both texts set, the description is the cropped text, a newline, then the full text;
        // with either one missing, only the other is returned, and "" when neither is set.
        assertEquals("Short\nFull", plan.getDescriptionText());
        plan.desc = null;
        assertEquals("Short", plan.getDescriptionText());

        ProfileMembership membership = new ProfileMembership();
        assertEquals("", membership.getMembershipCaseName());
        membership.membershipPlan = plan;
        // The case name stays "" while the plan is missing, the plan has no cases or no case id
        // matches membershipCase.
        assertEquals("", membership.getMembershipCaseName());
        Case c = new Case();
        c.id = "c12";
        c.validityPeriod = 12;
        c.validityType = "month";
        plan.cases = new ArrayList<>(Arrays.asList(c));
        membership.membershipCase = "other";
        assertEquals("", membership.getMembershipCaseName());
        membership.membershipCase = "c12";
        // A matching case "c12" prints as validityPeriod, a space, then validityType: "12 month".
        assertEquals("12 month", membership.getMembershipCaseName());
    }

    @Test
    public void shopProductCountryPrice() {
        ShopProduct p = new ShopProduct();
        p.price = 10f;
        p.currency = "EUR";
        p.media = new MediaContainerSimple();
        p.media.thumb = new MediaSimple();
        p.media.thumb.cloudinary_name = "cloud";
        p.media.thumb.cloudinary_id = "img1";
        ShopPrice chf = new ShopPrice();
        chf.countryCode = "CH";
        chf.currency = "CHF";
        chf.price = 12f;
        p.prices = new ArrayList<>(Arrays.asList(chf));

        // "AT" has no entry in prices, so the base price and currency stay; the image size adds a
        // "w_100,h_50,c_fill" step between the cloud name and the image id.
        p.applyCountryPrice(new ImageSize(100, 50), "AT");
        assertEquals(10f, p.price, 0f);
        assertEquals("EUR", p.currency);
        assertTrue(p.imageUrl.endsWith("cloud/w_100,h_50,c_fill/img1"));

        // "CH" matches, so the CHF price replaces the base one; with a null size the URL holds
        // only the cloud name and the image id.
        p.applyCountryPrice(null, "CH");
        assertEquals(12f, p.price, 0f);
        assertEquals("CHF", p.currency);
        assertTrue(p.imageUrl.endsWith("cloud/img1"));

        p.media = null;
        p.price = 10f;
        // Without media the image URL is null, but the country price is still applied.
        p.applyCountryPrice(null, "CH");
        assertNull(p.imageUrl);
        assertEquals(12f, p.price, 0f);
    }

    @Test
    public void subProjectSettingsCopyOnlyLoadFields() {
        ProjectDataModel project = new ProjectDataModel();
        SubProject sub = new SubProject();
        sub.settings = new SubProjectSettings();
        sub.settings.enablePhotostream = true;
        sub.settings.enableSportrick = true;
        sub.settings.enableBodyScanIQ = true;

        // Photostream and Sportrick are copied; the body scan flag stays false although the
        // sub-project enables it.
        project.applySubProjectSettings(sub, "sportrick1");
        assertTrue(project.settings.enablePhotostream);
        assertTrue(project.settings.enableSportrick);
        assertFalse(project.settings.enableBodyScanIQ);

        // With an empty second argument, Sportrick ends up disabled while Photostream stays on.
        project.applySubProjectSettings(sub, "");
        assertTrue(project.settings.enablePhotostream);
        assertFalse(project.settings.enableSportrick);
    }

    @Test
    public void timelinesCustomNameOnlyForCustomType() {
        TimelinesSettings t = new TimelinesSettings();
        t.customName = "Mine";
        // The custom name is returned only when nameType is "custom", and null otherwise.
        assertNull(t.getCustomName());
        t.nameType = "custom";
        assertEquals("Mine", t.getCustomName());
    }
}
