/*
 * torque_at_start.c: a C scenario of the example component Controller (AUTOSAR 3.x and 2.1) whose
 * two checks at the start give the test document a passed and a failed check: no torque is sent
 * yet, so it is 0 (passes) and not different from 0 (fails).
 */
#include <ASim_Api.h>
#include <ASim_Generated_Api.h>

void torque_at_start(int id)
{
	ASim_Check_Controller_PTorque_value(EQ, 0, __FILE__, __LINE__);
	ASim_Check_Controller_PTorque_value(NE, 0, __FILE__, __LINE__);
}
