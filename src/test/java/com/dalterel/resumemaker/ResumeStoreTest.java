/*
 * Checks the resume store built on shared preferences. The tests confirm that the application
 * object is the one Robolectric builds from the manifest, that saving the same id replaces the
 * earlier record instead of adding one, and that the store's different accessor names reach the
 * same data.
 */
package com.dalterel.resumemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.dalterel.resumemaker.model.ResumeModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.export.ResumeStore;

@RunWith(RobolectricTestRunner.class)
public class ResumeStoreTest {

    @Before
    public void clearStore() {
        // Clears the store with commit before each test, so resumes from earlier tests never
        // appear in the counts.
        ResumeStore.prefs.edit().clear().commit();
    }

    @Test
    public void appStartsFromTheManifestWithItsStore() {
        assertSame(RuntimeEnvironment.getApplication(), App.instance);
        assertTrue(ResumeStore.getAll().isEmpty());
    }

    @Test
    public void savedResumeIsFoundByIdAndReplacedOnSave() {
        // getResume returns a model carrying the id but stores nothing; loadResumes stays empty
        // until save is called.
        ResumeModel resume = ResumeStore.getResume(7L);
        assertEquals(7L, resume.id);
        assertNull(resume.title);
        assertTrue(ResumeStore.loadResumes().isEmpty());

        resume.title = "first";
        ResumeStore.save(resume);
        ResumeModel other = ResumeStore.get(8L);
        ResumeStore.saveResume(other);
        resume.title = "second";
        ResumeStore.saveResume(resume);

        // Two ids were saved and id 7 was saved twice, so the count is 2 and the later title wins.
        assertEquals(2, ResumeStore.getResumes().size());
        assertEquals("second", ResumeStore.loadResume(7L).title);
        assertEquals(8L, ResumeStore.getResumeById(8L).id);
    }

    @Test
    public void consentWrittenUnderOneNameIsReadUnderTheOther() {
        // Writes through preferences and reads through prefs; the test passes only if both names
        // refer to the same preferences.
        ResumeStore.preferences.edit().putBoolean("userAgree", true).apply();
        assertTrue(ResumeStore.prefs.getBoolean("userAgree", false));
    }
}
