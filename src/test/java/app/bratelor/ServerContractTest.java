/*
 * Runs the app's network jobs against a StubServer and checks what each one posts on EventBus and
 * what it changes on the server. Every job is queued through the app's JobManager. Posts records
 * every event posted while a test runs. `run` and `await` poll those records, or the server's own
 * state, because jobs finish on other threads. Each test starts from the language "en". The tests
 * cover paged lists that follow their next links, fixed lists and the records they fill, form
 * posts that change the server, error codes, and jobs that give up when they cannot reach the
 * server.
 */
package app.bratelor;

import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.bratelor.config.AppData;
import app.bratelor.config.AppDictionary;
import app.bratelor.config.AppRecord;
import app.bratelor.events.AreaEvents;
import app.bratelor.jobs.AddressJob;
import app.bratelor.jobs.BasicJob;
import app.bratelor.jobs.CongestionPlacesJob;
import app.bratelor.jobs.EnquiriesJob;
import app.bratelor.jobs.EventsJob;
import app.bratelor.jobs.FatawaJob;
import app.bratelor.jobs.HadithsJob;
import app.bratelor.jobs.HajjJob;
import app.bratelor.jobs.HealthJob;
import app.bratelor.jobs.InvocationsJob;
import app.bratelor.jobs.LandmarksJob;
import app.bratelor.jobs.QuestionsJob;
import app.bratelor.jobs.RegistrationsJob;
import app.bratelor.jobs.TripsTawaffJob;
import app.bratelor.jobs.UmrahJob;
import app.bratelor.jobs.UpdateLanguageJob;
import app.bratelor.models.BaseResponse;
import app.bratelor.models.CodeResponseError;
import app.bratelor.models.basics.BasicsResponse;
import app.bratelor.models.city.CityCountryRsponse;
import app.bratelor.models.congestion.CongestionPlacesResponse;
import app.bratelor.models.congestion.CongestionPlacesResponseDataAreas;
import app.bratelor.models.congestion.CongestionPlacesResponseData;
import app.bratelor.models.details.events.EventsDetailsResponse;
import app.bratelor.models.fatawa.FatawaResponse;
import app.bratelor.models.hadiths.HadithsResponse;
import app.bratelor.models.haj.HajResponse;
import app.bratelor.models.haj.HajResponseData;
import app.bratelor.models.health.HealthResponse;
import app.bratelor.models.invocations.InvocationsResponse;
import app.bratelor.models.landmarks.LandmarksResponse;
import app.bratelor.models.landmarks.LandmarksResponseData;
import app.bratelor.models.questions.QuestionResponse;
import app.bratelor.models.tawaffTrips.TawaffTripsResponse;
import app.bratelor.models.umrah.HajResponseDataSteps;
import app.bratelor.models.umrah.UmrahResponse;

import com.birbit.android.jobqueue.Job;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiFunction;
import java.util.function.Function;

import stubserver.StubServer;

/** Each job, queued through the app's JobManager against the server stand-in, and what it posts. */
@RunWith(RobolectricTestRunner.class)
public class ServerContractTest {
    /**
     * Passed as the first constructor argument to every job in these tests.
     */
    private static final int P = 10;

    /** What the jobs post on EventBus. */
    public static class Posts {
        /**
         * The subscriber runs on each poster's thread while the test thread iterates, so a
         * copy-on-write list keeps that iteration free of ConcurrentModificationException.
         */
        final List<Object> all = new CopyOnWriteArrayList<>();

        /**
         * An Object parameter receives every event on the default bus, because EventBus also
         * delivers an event to subscribers of its supertypes.
         */
        @Subscribe
        public void on(Object post) {
            all.add(post);
        }
    }

    private final Posts posts = new Posts();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Kept so tests can read the server's base URL, registrations and enquiries.
        server = Host.server();
        // The default bus is process-wide, so each test instance registers here and unregisters in
        // tearDown; otherwise an earlier instance would keep collecting posts.
        EventBus.getDefault().register(posts);
        // Reset before each test because postsChangeWhatTheServerStores switches the language to
        // "ku".
        AppRecord.put(AppRecord.LANGUAGE, "en");
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(posts);
    }

    private static void queue(Job job) {
        // addJobInBackground returns at once, and results arrive only as posts or server state, so
        // callers must poll afterwards.
        AppData.getInstance().getAppComponent().jobManager().addJobInBackground(job);
    }

    /** Queues the job and waits for its post of that type. */
    private <T> T run(Job job, Class<T> type) throws Exception {
        // Cleared first so that a post of the same type from an earlier job is not returned.
        posts.all.clear();
        queue(job);
        return await(() -> {
            // The first matching post in arrival order wins; returning null keeps `await` polling.
            for (Object post : posts.all) if (type.isInstance(post)) return type.cast(post);
            return null;
        });
    }

    /**
     * Calls `found` right away, then every 20 ms, for up to 30 s. A result counts only if it is
     * non-null and not Boolean.FALSE. This lets a Boolean condition be polled as well as a lookup:
     * FALSE keeps waiting and TRUE returns. When time runs out it throws an AssertionError.
     */
    private static <T> T await(Callable<T> found) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        for (T t; System.currentTimeMillis() < end; Thread.sleep(20)) {
            if ((t = found.call()) != null && !Boolean.FALSE.equals(t)) return t;
        }
        throw new AssertionError("nothing came");
    }

    /** Follows the next-page links from the first page to the last; every item comes once. */
    private <T> void pages(BiFunction<String, String, Job> job, Class<T> type, Function<T, List<String>> items,
                           Function<T, String> next) throws Exception {
        // The first page is requested with id "1" and no URL; later requests pass "1" with the
        // previous page's next link. Each item is reduced to a string key that serves as its
        // identity.
        T page = run(job.apply("1", null), type);
        assertEquals(10, items.apply(page).size());
        List<String> all = new ArrayList<>(items.apply(page));
        int count = 1;
        while (next.apply(page) != null) {
            page = run(job.apply("1", next.apply(page)), type);
            all.addAll(items.apply(page));
            count++;
        }
        // Exactly two pages must come back, with more than the first page's 10 items in all. The
        // HashSet check then fails on any repeated key: for example, 10 + 3 items give 13 keys and
        // must give a set of 13.
        assertEquals(2, count);
        assertTrue(all.size() > 10);
        assertEquals(all.size(), new HashSet<>(all).size());
    }

    @Test
    public void pagedListsFollowTheirNextLinkToTheLastPage() throws Exception {
        // With neither id nor next URL the job fetches the latest events: five items, each with a
        // large image URL.
        EventsDetailsResponse latest = run(new EventsJob(P, null, null), EventsDetailsResponse.class);
        assertEquals(200, latest.getCode());
        assertEquals(5, latest.getData().size());
        assertFalse(latest.getData().get(0).getImage().getConversions().getLarge().getUrl().isEmpty());

        pages((id, url) -> new EventsJob(P, id, url), EventsDetailsResponse.class,
                r -> r.getData().stream().map(d -> d.getTitle()).collect(toList()), r -> r.getLinks().getNext());
        pages((id, url) -> new FatawaJob(P, id, url), FatawaResponse.class,
                r -> r.getData().stream().map(d -> d.getQuestion() + d.getAnswer()).collect(toList()), r -> r.getLinks().getNext());
        pages((id, url) -> new HadithsJob(P, id, url), HadithsResponse.class,
                r -> r.getData().stream().map(d -> d.getText() + d.getNarrator()).collect(toList()), r -> r.getLinks().getNext());
        pages((id, url) -> new HealthJob(P, id, url), HealthResponse.class,
                r -> r.getData().stream().map(d -> d.getTitle() + d.getText()).collect(toList()), r -> r.getLinks().getNext());
        // InvocationsJob takes only the next URL, with no id.
        pages((id, url) -> new InvocationsJob(P, url), InvocationsResponse.class,
                r -> r.getData().stream().map(d -> d.getTitle() + d.getText()).collect(toList()), r -> r.getLinks().getNext());
    }

    @Test
    public void fixedListsCarryTheirDataInTheAppsLanguage() throws Exception {
        BasicsResponse basics = run(new BasicJob(P, true), BasicsResponse.class);
        assertEquals(200, basics.getCode());
        assertEquals(3, basics.getLanguages().size());
        assertTrue(basics.getHospitals().size() > 1 && basics.getEnquiry_types().size() > 1);
        // BasicJob also fills AppDictionary and the stored record: under "en", word a139 reads
        // "Prayer times", and battery.msg holds word a192.
        assertEquals("Prayer times", AppDictionary.getInstance().getWord("a139"));
        assertEquals(AppDictionary.getInstance().getWord("a192"), AppRecord.get("battery.msg", ""));
        // AreaEvents is a separate post from the same job and may come after the BasicsResponse,
        // so it is awaited on its own. Its area count must match notification_areas.
        assertEquals(basics.getNotification_areas().size(), await(() -> posts.all.stream()
                .filter(p -> p instanceof AreaEvents).map(p -> (AreaEvents) p).findFirst().orElse(null)).getAreas().size());

        List<LandmarksResponseData> landmarks = run(new LandmarksJob(P), LandmarksResponse.class).getData();
        assertEquals(4, landmarks.size());
        for (LandmarksResponseData l : landmarks) {
            assertTrue(l.getFacilities().stream().map(f -> f.getFacility_type().getId()).distinct().count() > 1);
            // Latitudes arrive as strings; parseDouble throws and fails the test if one is not
            // numeric.
            Double.parseDouble(l.getFacilities().get(0).getLatitude());
        }

        List<CongestionPlacesResponseData> tabs = run(new CongestionPlacesJob(P), CongestionPlacesResponse.class).getData();
        assertEquals(3, tabs.size());
        for (CongestionPlacesResponseData tab : tabs) {
            // Each of the three tabs carries five areas, and every area has a non-empty status
            // name.
            assertEquals(5, tab.getAreas().length);
            for (CongestionPlacesResponseDataAreas area : tab.getAreas()) assertFalse(area.getStatus().getName().isEmpty());
        }

        List<HajResponseData> kinds = run(new HajjJob(P), HajResponse.class).getData();
        assertEquals(3, kinds.size());
        assertTrue(kinds.get(0).getSteps().size() > 1);
        // Steps nest two levels: the first kind's first step holds lists of sub-steps, and the
        // first of these must have a title, an invocation and a list of mistakes.
        HajResponseDataSteps ihram = kinds.get(0).getSteps().get(0).getSteps().get(0).get(0);
        assertFalse(ihram.getTitle().isEmpty() || ihram.getInvocation().isEmpty() || ihram.getMistakes().isEmpty());
        UmrahResponse umrah = run(new UmrahJob(P), UmrahResponse.class);
        assertTrue(umrah.getData().get(0).getSteps().size() > 1);

        TawaffTripsResponse rounds = run(new TripsTawaffJob(P), TawaffTripsResponse.class);
        assertEquals(7, rounds.getTawaff().size());
        assertEquals(7, rounds.getSaee().size());
        // Media links must point at the same server the jobs call.
        assertTrue(rounds.getSaee().get(6).getAudio().getUrl().startsWith(server.url()));

        QuestionResponse faq = run(new QuestionsJob(P), QuestionResponse.class);
        assertTrue(faq.getData().size() > 1 && !faq.getData().get(1).getAnswer().isEmpty());

        // The reverse geocoder names the nearest place to the stored one: Mina.
        AppRecord.putDouble("latitude", 21.414);
        AppRecord.putDouble("longitude", 39.89);
        // AddressJob reads the stored latitude and longitude and writes city and country back to
        // AppRecord. Its post is awaited only to know the job has finished.
        run(new AddressJob(P), CityCountryRsponse.class);
        assertEquals("Mina", AppRecord.get("city", ""));
        assertEquals("Saudi Arabia", AppRecord.get("country", ""));
    }

    @Test
    public void postsChangeWhatTheServerStores() throws Exception {
        // The server indexes registrations by this uuid. It is read before queuing so the lookup
        // below can find this device.
        String uuid = AppRecord.get("instance.uuid", "");
        queue(new RegistrationsJob(P));
        // Completion is seen on the server rather than as a post, so the job is queued directly
        // and the server's map is polled until it holds the entry.
        Map<String, String> device = await(() -> server.registrations().get(uuid));
        assertEquals("en", device.get("lang"));
        assertEquals("android", device.get("os"));
        assertEquals(AppRecord.get("device.id", ""), device.get("device_id"));

        AppRecord.put(AppRecord.LANGUAGE, "ku");
        queue(new UpdateLanguageJob(P));
        // This Boolean condition keeps polling until the server's stored language for this device
        // changes from "en" to "ku".
        await(() -> "ku".equals(server.registrations().get(uuid).get("lang")));

        // The count is taken before sending, so the new enquiry must be appended at index
        // `stored`.
        int stored = server.enquiries().size();
        BaseResponse sent = run(new EnquiriesJob(P, new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("name", "Amina").addFormDataPart("email", "amina@example.org")
                .addFormDataPart("phone", "+966 50 000 0000").addFormDataPart("message", "Where is gate 79?")
                .addFormDataPart("enquiry_type_id", "2")), BaseResponse.class);
        assertEquals(200, sent.getCode());
        assertEquals(stored + 1, server.enquiries().size());
        Map<String, String> enquiry = server.enquiries().get(stored);
        assertEquals("Where is gate 79?", enquiry.get("message"));
        assertEquals("2", enquiry.get("enquiry_type_id"));
    }

    @Test
    public void failureCodesPostTheCodeAlone() throws Exception {
        // A path the server answers with 404. Given as the next link, it makes each paged job post
        // its response type carrying only the code, with data left null.
        String gone = server.url() + "v1/removed?page=2";
        EventsDetailsResponse events = run(new EventsJob(P, "1", gone), EventsDetailsResponse.class);
        assertEquals(404, events.getCode());
        assertNull(events.getData());
        assertEquals(404, run(new FatawaJob(P, "1", gone), FatawaResponse.class).getCode());
        assertEquals(404, run(new HadithsJob(P, "1", gone), HadithsResponse.class).getCode());
        assertEquals(404, run(new HealthJob(P, "1", gone), HealthResponse.class).getCode());
        assertEquals(404, run(new InvocationsJob(P, gone), InvocationsResponse.class).getCode());

        // An enquiry with empty and invalid fields: the code, then the fields the server names.
        int stored = server.enquiries().size();
        // The phone field is left out and message is "?". Neither appears among the named errors,
        // which must be exactly name and email.
        BaseResponse refused = run(new EnquiriesJob(P, new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("name", "").addFormDataPart("email", "not-an-address")
                .addFormDataPart("message", "?").addFormDataPart("enquiry_type_id", "2")), BaseResponse.class);
        assertEquals(422, refused.getCode());
        // The field errors come as a separate CodeResponseError post and are awaited after the
        // BaseResponse.
        CodeResponseError error = await(() -> posts.all.stream()
                .filter(p -> p instanceof CodeResponseError).map(p -> (CodeResponseError) p).findFirst().orElse(null));
        assertEquals(new HashSet<>(Arrays.asList("name", "email")), error.getErrors().keySet());
        assertFalse(error.getErrors().get("email").get(0).isEmpty());
        // A refused enquiry adds nothing to the server's store.
        assertEquals(stored, server.enquiries().size());
    }

    @Test
    public void jobsThatGiveUpOnAnUnreachableServerLeaveTheBus() throws Exception {
        // All three jobs are queued together inside Host.offline, then their failure posts are
        // awaited one type at a time.
        Host.offline(() -> {
            posts.all.clear();
            List<Job> jobs = Arrays.asList(new CongestionPlacesJob(P), new EventsJob(P, null, null),
                    new EnquiriesJob(P, new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("message", "?")));
            jobs.forEach(ServerContractTest::queue);
            // Each run throws; after the last one the job is cancelled, leaves the bus and posts -1.
            for (Class<?> type : Arrays.asList(CongestionPlacesResponse.class, EventsDetailsResponse.class, BaseResponse.class)) {
                await(() -> {
                    // Matches the exact class, so subclasses do not count. getCode is called by
                    // reflection because the three response types share no typed accessor here;
                    // the boxed int is compared with -1.
                    for (Object p : posts.all) if (p.getClass() == type && type.getMethod("getCode").invoke(p).equals(-1)) return p;
                    return null;
                });
            }
            // The job's class name is the failure message, so it shows which job is still
            // registered.
            for (Job job : jobs) assertFalse(job.getClass().getSimpleName(), EventBus.getDefault().isRegistered(job));
            // The block must return a value, so it returns null once every check has passed.
            return null;
        });
    }
}
