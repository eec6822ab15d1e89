/*
 * Parses server answers with CourseListDto and CoursesDto. The list keeps the courses that parse
 * before the first broken one, and a failed head gives an empty list. A single course answer gives
 * the course, or null when the head reports a failure.
 */
package com.callelia.fitness.json.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CourseListDtoTest {

    /**
     * Only the head and the opening of data. Each caller appends the data value and the closing
     * brace.
     */
    private static final String OK = "{\"head\":{\"ret\":0},\"data\":";

    @Test
    public void aBrokenCourseEndsTheListAndAFailedAnswerHoldsNone() {
        // c1 parses. c2's item carries only a quantity, so parsing stops there, and c3 is dropped
        // with it. One course remains.
        List<CoursesDto> courses = CourseListDto.parse(OK + "[{\"id\":\"c1\",\"name\":\"粥\"},"
                + "{\"id\":\"c2\",\"items\":[{\"quantity\":1}]},{\"id\":\"c3\"}]}").getmCoursesDtos();
        assertEquals(1, courses.size());
        assertEquals("粥", courses.get(0).getFoodname());
        // ret 1 marks a failed answer, so its data is ignored and the list is empty.
        assertEquals(0, CourseListDto.parse("{\"head\":{\"ret\":1},\"data\":[{\"id\":\"c1\"}]}").getmCoursesDtos().size());
    }

    @Test
    public void oneCourseAnswerGivesTheCourseOrNull() {
        assertEquals("c1", CoursesDto.parse(OK + "{\"id\":\"c1\",\"flag\":\"food\"}}").getId());
        // ret -1 with no data gives null rather than an empty course.
        assertNull(CoursesDto.parse("{\"head\":{\"ret\":-1,\"msg\":\"无网络连接，请检查网络\"}}"));
    }
}
