/*
 * Command-line run that starts the Spring context from applicationContext.xml, logs in, calls
 * getPayment on the paymentService bean for one number and scene, then prints the finance rows
 * found for that number. A failing getPayment prints its cause chain and sets exit status 1, but
 * the printing still runs. printFinanceRows reads through commonDao: FinPolicy rows by policy or
 * endorsement number, their SubPolicyList and MmPayPlanVO rows by FinPolicy id, then FinPayinfo
 * rows for each receipt taken from the PayConfirmInfoVO rows of matching PlyBaseVO applications.
 */
package com.talnolin.pcis.example;

import com.talnolin.fwk.dao.CommonDao;
import com.talnolin.fwk.util.BeanTool;
import com.talnolin.pcis.policy.common.context.AuthUtils;
import com.talnolin.pcis.policy.payment.impl.PaymentService;
import com.talnolin.pcis.policy.payment.vo.FinPolicy;
import com.talnolin.pcis.policy.vo.PlyBaseVO;
import com.talnolin.pcis.policy.app.payseemoney.vo.PayConfirmInfoVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Sends one policy (PA), endorsement (PE) or cancellation endorsement (PZ) to the finance
 * interface tables through the paymentService bean, then prints the finance rows of that number.
 * Usage: PaymentExample user password number scene
 */
public class PaymentExample {

	public static void main(String[] args) throws Exception {
		// A wrong argument count exits with status 2 before any context is started.
		if (args.length != 4) {
			System.err.println("usage: PaymentExample <user> <password> <number> <PA|PE|PZ>");
			System.exit(2);
		}
		ClassPathXmlApplicationContext ctx = new ClassPathXmlApplicationContext("applicationContext.xml");
		int status = 0;
		try {
			if (!AuthUtils.login(args[0], args[1])) {
				System.err.println("log-in refused for user " + args[0]);
				System.exit(1);
			}
			PaymentService payment = (PaymentService) ctx.getBean("paymentService");
			// The exception is caught here so that the finance rows are still printed after a
			// failed call; status carries the failure to the exit.
			try {
				System.out.println("getPayment(" + args[2] + ", " + args[3] + ") returned " + payment.getPayment(args[2], args[3]));
			} catch (Exception e) {
				System.out.println("getPayment(" + args[2] + ", " + args[3] + ") failed:");
				// Prints class and message of the exception and of each cause below it.
				for (Throwable t = e; t != null; t = t.getCause()) {
					System.out.println("  " + t.getClass().getName() + ": " + t.getMessage());
				}
				status = 1;
			}
			printFinanceRows((CommonDao) ctx.getBean("commonDao"), args[2]);
		} finally {
			ctx.close();
		}
		System.exit(status);
	}

	/** FinPolicy rows whose policy or endorsement number is no, with their sub rows and plans, and the receipts of its application. */
	static void printFinanceRows(CommonDao dao, String no) throws Exception {
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("no", no);
		// The one :no parameter is bound in both places, so a number matches as policy number or
		// as endorsement number.
		List fins = dao.find("from FinPolicy f where f.policyno = :no or f.endorseno = :no", p);
		System.out.println(fins.size() + " FinPolicy row(s) for " + no);
		for (Object o : fins) {
			FinPolicy fin = (FinPolicy) o;
			print("FinPolicy", fin);
			Map<String, Object> k = new HashMap<String, Object>();
			k.put("id", fin.getId());
			for (Object sub : dao.find("from SubPolicyList s where s.seqpolicy = :id", k)) {
				print("  SubPolicyList", sub);
			}
			// Plans are keyed by the FinPolicy id, like the sub rows, and listed in serialno
			// order.
			for (Object plan : dao.find("from MmPayPlanVO m where m.seqcharge = :id order by m.serialno", k)) {
				print("  MmPayPlanVO", plan);
			}
		}
		List<String> receipts = new ArrayList<String>();
		// Matches the policy row itself (no endorsement number) or the endorsement row with this
		// number.
		for (Object b : dao.find("from PlyBaseVO b where (b.CPlyNo = :no and b.CEdrNo is null) or b.CEdrNo = :no", p)) {
			Map<String, Object> a = new HashMap<String, Object>();
			a.put("appNo", ((PlyBaseVO) b).getCAppNo());
			for (Object c : dao.find("from PayConfirmInfoVO c where c.CAppNo = :appNo", a)) {
				PayConfirmInfoVO confirm = (PayConfirmInfoVO) c;
				// Batch and cheque numbers both count as receipts; nulls and repeats are skipped
				// while first-seen order is kept, e.g. confirmations (B1, C1) and (B1, null) give
				// [B1, C1], so each receipt is queried once.
				for (String receipt : new String[] {confirm.getCBatchNo(), confirm.getCChqueNo()}) {
					if (receipt != null && !receipts.contains(receipt)) {
						receipts.add(receipt);
					}
				}
			}
		}
		for (String receipt : receipts) {
			Map<String, Object> r = new HashMap<String, Object>();
			r.put("receipt", receipt);
			for (Object pay : dao.find("from FinPayinfo f where f.inpaymentno = :receipt", r)) {
				print("FinPayinfo", pay);
			}
		}
	}

	private static void print(String label, Object row) throws Exception {
		// A TreeMap lists properties by name, and removing null values leaves only the properties
		// that hold a value.
		Map<String, Object> values = new TreeMap<String, Object>();
		BeanTool.bean2Map(row, values);
		values.values().removeIf(v -> v == null);
		System.out.println(label + " " + values);
	}
}
