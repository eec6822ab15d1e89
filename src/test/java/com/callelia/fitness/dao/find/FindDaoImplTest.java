/*
 * Saves weight chart points through the IFindDao of find_test.db, then reads them back over a date
 * range. It checks that a date keeps a single point, that a later save without a weight leaves the
 * stored weight, and that a later weight replaces it. After each test the helper is closed and the
 * static helper cleared.
 */
package com.callelia.fitness.dao.find;

import com.callelia.fitness.dao.UserDBOpenHelper;
import com.callelia.fitness.dao.UserDaoHelper;
import com.callelia.fitness.ui.find.datacenter.vo.LineChartModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** The weight line chart keeps one point a day; a later point keeps the day's weight unless it brings one. */
@RunWith(RobolectricTestRunner.class)
public class FindDaoImplTest {

    private final IFindDao findDao =
            UserDaoHelper.getReleaseInstance(RuntimeEnvironment.getApplication(), "find_test.db").getFindDao();

    @After
    public void close() {
        UserDBOpenHelper.getHelper(RuntimeEnvironment.getApplication(), "find_test.db").close();
        UserDBOpenHelper.setHelper(null);
    }

    /**
     * Builds a point. The show-weight flag is true only when a weight is given.
     */
    private static LineChartModel point(String date, int isMilestone, String weight) {
        LineChartModel point = new LineChartModel();
        point.setDate(date);
        point.setIsMilestone(isMilestone);
        point.setWeight(weight);
        point.setIsShowWeight(weight != null);
        return point;
    }

    @Test
    public void aDayHasOnePointAndKeepsItsWeightUnlessANewOneIsGiven() {
        // On 03-02, first a point with weight 60.5 is saved. Then a milestone point with no weight
        // and a false flag follows: the date keeps 60.5 and its milestone becomes 1.
        findDao.saveLineChartModel(point("2026-03-02", 0, "60.5"), true);
        findDao.saveLineChartModel(point("2026-03-02", 1, null), false);
        // On 03-05, 60.1 then 59.8 are saved. The second save replaces the first, leaving one
        // point with 59.8.
        findDao.saveLineChartModel(point("2026-03-05", 0, "60.1"), true);
        findDao.saveLineChartModel(point("2026-03-05", 0, "59.8"), true);

        // The range includes its end date, since the 03-05 point is returned. The points come back
        // in date order.
        List<LineChartModel> points = findDao.getLineChartModelByDate("2026-03-01", "2026-03-05");
        assertEquals(2, points.size());
        assertEquals(1, points.get(0).getIsMilestone());
        assertEquals("60.5", points.get(0).getWeight());
        assertEquals("59.8", points.get(1).getWeight());
    }
}
