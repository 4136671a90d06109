/*
 * Holds one duty rule as a serializable bean with value equality over its id, name and type.
 * Customer compares its dutyrule_list with List.equals, which calls this equals element by
 * element, so two customers' rule lists match only if every rule matches here, in order.
 */
package com.norvidor.protocal.model;

import java.io.Serializable;

public class Dutyrule implements Serializable {
	private Integer dutyrule_id;
	private String dutyrule_name;
	private String dutyrule_type;

	public Dutyrule() {
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof Dutyrule))
			return false;

		Dutyrule dutyrule = (Dutyrule) o;

		// Null-safe: a null id equals only another null id, and the first differing field ends the
		// comparison.
		if (getDutyrule_id() != null ? !getDutyrule_id().equals(dutyrule.getDutyrule_id())
				: dutyrule.getDutyrule_id() != null)
			return false;
		if (getDutyrule_name() != null ? !getDutyrule_name().equals(dutyrule.getDutyrule_name())
				: dutyrule.getDutyrule_name() != null)
			return false;
		return getDutyrule_type() != null ? getDutyrule_type().equals(dutyrule.getDutyrule_type())
				: dutyrule.getDutyrule_type() == null;

	}

	public Integer getDutyrule_id() {
		return dutyrule_id;
	}

	public String getDutyrule_name() {
		return dutyrule_name;
	}

	public String getDutyrule_type() {
		return dutyrule_type;
	}

	@Override
	public int hashCode() {
		// Uses the same three fields as equals, so equal rules always hash alike; id 1 with null
		// name and type gives 1, then 31, then 961.
		int result = getDutyrule_id() != null ? getDutyrule_id().hashCode() : 0;
		result = 31 * result + (getDutyrule_name() != null ? getDutyrule_name().hashCode() : 0);
		result = 31 * result + (getDutyrule_type() != null ? getDutyrule_type().hashCode() : 0);
		return result;
	}

	public void setDutyrule_id(Integer dutyrule_id) {
		this.dutyrule_id = dutyrule_id;
	}

	public void setDutyrule_name(String dutyrule_name) {
		this.dutyrule_name = dutyrule_name;
	}

	public void setDutyrule_type(String dutyrule_type) {
		this.dutyrule_type = dutyrule_type;
	}
}
