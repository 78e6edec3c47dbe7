package com.hr.training.bo;

import com.hr.training.domain.Trcourse;

import java.util.List;

/**
 * Business operations for training courses.
 */
public interface ITrcourseBO {

	/**
	 * Courses of the given training type, open or closed; an empty type gives every course.
	 */
	List<Trcourse> getTrcouseByTrType(String trtNo);

	/**
	 * Use loadAllOpenCourse when only courses with status 1 are wanted.
	 */
	List<Trcourse> loadAll();

	/**
	 * Courses whose status is 1 (open).
	 */
	List<Trcourse> loadAllOpenCourse();

	/**
	 * The course with its type, or null when there is no such course.
	 */
	Trcourse loadTrc(String trcNo);

}
