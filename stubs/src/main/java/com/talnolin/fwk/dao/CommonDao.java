/*
 * Stand-in for the maker's framework: the general data access object (bean "commonDao"). It runs
 * HQL, saves mapped objects and runs native SQL through the Hibernate session factory, each call
 * in its own session and transaction; native query results come back as a disconnected RowSet.
 */
package com.talnolin.fwk.dao;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.sql.RowSet;
import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.query.Query;

public class CommonDao {

	private SessionFactory sessionFactory;

	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	/** Work done inside one session and transaction. */
	private interface SessionWork<T> {
		T run(Session session) throws Exception;
	}

	private <T> T inTransaction(String what, SessionWork<T> work) throws DaoException {
		Session session = sessionFactory.openSession();
		Transaction tx = null;
		try {
			tx = session.beginTransaction();
			T result = work.run(session);
			tx.commit();
			return result;
		} catch (Exception e) {
			if (tx != null && tx.isActive()) {
				tx.rollback();
			}
			throw new DaoException(what + " failed: " + e.getMessage(), e);
		} finally {
			session.close();
		}
	}

	public List find(String hql) throws DaoException {
		return find(hql, null);
	}

	/** HQL with named parameters (":name"), the values taken from the map. */
	public List find(String hql, Map<String, Object> namedParams) throws DaoException {
		return inTransaction("HQL " + hql, session -> {
			Query query = session.createQuery(hql);
			if (namedParams != null) {
				for (Map.Entry<String, Object> param : namedParams.entrySet()) {
					query.setParameter(param.getKey(), param.getValue());
				}
			}
			return query.list();
		});
	}

	public void saveOrUpdate(Object entity) throws DaoException {
		inTransaction("saveOrUpdate " + entity.getClass().getName(), session -> {
			session.saveOrUpdate(entity);
			return null;
		});
	}

	/** Inserts every object of the collection as a new row, in one transaction. */
	public void saveAll(Collection entities) throws DaoException {
		inTransaction("saveAll", session -> {
			for (Object entity : entities) {
				session.save(entity);
			}
			return null;
		});
	}

	/**
	 * Runs a native query with the positional values of para (para may be null) and returns all
	 * its rows. The callers pass false as the last argument; every row is read either way.
	 */
	public RowSet queryNativeSQL(String sql, SQLPara para, boolean ignored) throws DaoException {
		return inTransaction("SQL " + sql, session -> session.doReturningWork(connection -> {
			try (PreparedStatement ps = connection.prepareStatement(sql)) {
				bind(ps, para);
				try (ResultSet rs = ps.executeQuery()) {
					CachedRowSet rowSet = RowSetProvider.newFactory().createCachedRowSet();
					rowSet.populate(rs);
					return rowSet;
				}
			}
		}));
	}

	private static void bind(PreparedStatement ps, SQLPara para) throws java.sql.SQLException {
		if (para == null) {
			return;
		}
		List<Object> values = para.getValues();
		for (int i = 0; i < values.size(); i++) {
			ps.setObject(i + 1, values.get(i));
		}
	}
}
