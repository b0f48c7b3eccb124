/*
 * Checks that the Gson set up by OldTestSetup.initGson turns literal server JSON into the app's
 * response models: a login with profile, token and products, a failed login, a country list in its
 * three states, and blog news. Each test parses a string through GsonHelper.getGson and asserts on
 * the getters, so the keys and values written here fix the mapping each converter must keep.
 */
package com.galnenix.bikevo.lib;

import com.galnenix.bikevo.lib.blog.models.BlogNewsResponse;
import com.galnenix.bikevo.lib.commons.enums.Gender;
import com.galnenix.bikevo.lib.commons.models.SubscriptionType;
import com.galnenix.bikevo.lib.json.GsonHelper;
import com.galnenix.bikevo.lib.user.models.LoginResult;
import com.galnenix.bikevo.lib.user.responses.CountryListResponse;
import com.galnenix.bikevo.lib.user.responses.LoginResultResponse;

import com.galnenix.bikevo.outdoor.OldTestSetup;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OldGsonConvertersTest {

    @Before
    public void setUp() {
        // Runs before each test because every test parses through GsonHelper.getGson and needs the
        // converters registered.
        OldTestSetup.initGson();
    }

    @Test
    public void loginAnswerGivesProfileTokenAndProducts() {
        // The test expects the token from token_app, sesso false as FEMALE and nazione 4 as the
        // long 4. Each product's tipo picks its subscription type (1 gives TRAINING, 0 gives
        // VIDEO), and the string importo "19.9" is expected as a float.
        LoginResultResponse response = GsonHelper.getGson().fromJson("{\"stato\":\"OK\",\"userid\":\"7\",\"nome\":\"Anna\",\"cognome\":\"Rossi\","
                + "\"email\":\"anna@example.org\",\"sesso\":false,\"data_anagrafica\":\"1990-03-05\",\"nazione\":4,\"token_app\":\"tk1\","
                + "\"prodotti\":[{\"prodotto\":11,\"tipo\":1,\"tipo_prodotto\":\"Test\",\"importo\":\"19.9\"},{\"prodotto\":12,\"tipo\":0}]}",
                LoginResultResponse.class);

        assertTrue(response.getIsSuccess());
        LoginResult result = response.getContent();
        assertEquals("tk1", result.getToken());
        assertEquals("Anna", result.getProfile().getNameFirst());
        assertEquals(Gender.FEMALE, result.getProfile().getGender());
        assertEquals(4L, result.getProfile().getCountry());
        // Calendar months count from zero, so the March of 1990-03-05 reads as 2.
        assertEquals(2, result.getProfile().getDateBirth().get(Calendar.MONTH));
        assertEquals(SubscriptionType.TRAINING, result.getSubscriptions().get(0).getTypeSubscription());
        assertEquals(19.9f, result.getSubscriptions().get(0).getValue(), 0.001f);
        assertEquals(SubscriptionType.VIDEO, result.getSubscriptions().get(1).getTypeSubscription());
    }

    @Test
    public void wrongCredentialsKeepTheDescriptionAndAnEmptyResult() {
        // An error answer carries only stato and stato_descrizione. The test still expects a
        // non-null content, with a null token, so getContent can be dereferenced on failure.
        LoginResultResponse response = GsonHelper.getGson().fromJson("{\"stato\":\"ERRORE\",\"stato_descrizione\":\"CREDENZIALI ERRATE\"}", LoginResultResponse.class);

        assertFalse(response.getIsSuccess());
        assertEquals("CREDENZIALI ERRATE", response.getStatoDescrizione());
        assertNotNull(response.getContent());
        assertNull(response.getContent().getToken());
    }

    @Test
    public void countryListTellsNoCountriesFromAnError() {
        CountryListResponse list = GsonHelper.getGson().fromJson("{\"stato\":\"OK\",\"nazioni\":[{\"id\":\"1\",\"label\":\"Italia\"},{\"id\":\"2\",\"label\":\"Germania\"}]}", CountryListResponse.class);
        // Three answers are parsed: OK with two countries, ZERO with no list, and an empty object.
        // ZERO is expected as success with an empty list, and a missing stato as failure with null
        // content, which is how a caller tells "no countries" from an error.
        CountryListResponse none = GsonHelper.getGson().fromJson("{\"stato\":\"ZERO\"}", CountryListResponse.class);
        CountryListResponse error = GsonHelper.getGson().fromJson("{}", CountryListResponse.class);

        assertEquals("Germania", list.getContent().get(1).getLabel());
        assertTrue(none.getIsSuccess());
        assertTrue(none.getContent().isEmpty());
        assertFalse(error.getIsSuccess());
        assertNull(error.getContent());
    }

    @Test
    public void blogNewsAreReadFromTheirItalianKeys() {
        // Each item under notizie maps titolo, linkNotizia and abstract to getTitle, getLink and
        // getNewsAbstract, and the relative link is expected unchanged.
        BlogNewsResponse response = GsonHelper.getGson().fromJson("{\"stato\":\"OK\",\"notizie\":[{\"titolo\":\"Climbing\",\"autore\":\"Luca\","
                + "\"linkNotizia\":\"/blog/climbing\",\"immagine\":\"/img/c.jpg\",\"abstract\":\"Short\"}]}", BlogNewsResponse.class);

        assertEquals(1, response.getContent().size());
        assertEquals("Climbing", response.getContent().get(0).getTitle());
        assertEquals("/blog/climbing", response.getContent().get(0).getLink());
        assertEquals("Short", response.getContent().get(0).getNewsAbstract());
    }
}
